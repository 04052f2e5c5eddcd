/*
 * Wraps an edit text and reports every text change as an autocomplete search, and a submit as a
 * full search, through one callback given in setup. A submit is the keyboard's search action, an
 * Enter key press or a tap on the search icon. Until setup is called the callback is null, so
 * every event is dropped. A submit hides the keyboard first, then sends the field's current text.
 */
package co.belvirex.app.search.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import co.belvirex.app.search.databinding.ViewSearchBarBinding
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.utils.extensions.afterTextChanged
import co.belvirex.app.utils.extensions.hideKeyboard
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible

/**
 * A search field: typing asks for suggestions, the keyboard's search key or the search icon for
 * full results. The barcode and photo search buttons start hidden.
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var onSearch: ((String, SearchType) -> Unit)? = null

    init {
        showPhotoSearch(false)
        binding.barcodeImageView.setVisible(false)

        // Each change sends the current text as an autocomplete query.
        binding.editText.afterTextChanged { searchTerm ->
            onSearch?.invoke(searchTerm, SearchType.NEW_AUTO_COMPLETE_SEARCH)
        }
        binding.editText.setOnEditorActionListener { _, actionId, event ->
            val isSearchKey = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (isSearchKey) submitSearch()
            // Returning true consumes the action; any other action is left to the editor.
            isSearchKey
        }
        binding.searchIcon.setSafeOnClickListener { submitSearch() }
    }

    /**
     * A null placeholder keeps the hint of the layout.
     */
    fun setup(placeholder: String?, onSearch: (String, SearchType) -> Unit) {
        placeholder?.let { binding.editText.hint = it }
        this.onSearch = onSearch
    }

    /**
     * Only the icon's visibility changes; this view attaches no click handling to it.
     */
    fun showBarcode(show: Boolean) {
        binding.barcodeImageView.setVisible(show)
    }

    fun showPhotoSearch(show: Boolean) {
        binding.photoSearchImageView.setVisible(show)
    }

    private fun submitSearch() {
        binding.editText.hideKeyboard()
        // The text is read at submit time, so an empty field sends an empty term.
        onSearch?.invoke(binding.editText.text.toString(), SearchType.NEW_FULL_SEARCH)
    }
}
