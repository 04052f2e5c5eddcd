package co.belvirex.app.utils.listeners

interface ScrollBottomListener {
    /**
     * The list has shown its last item, so the next page can be loaded.
     */
    fun onBottomReached()
}
