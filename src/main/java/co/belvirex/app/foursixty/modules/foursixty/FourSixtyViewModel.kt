package co.belvirex.app.foursixty.modules.foursixty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.models.foursixty.FourSixtyModel
import co.belvirex.app.models.foursixty.FourSixtyResponse
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.foursixty.FourSixtyDataSource
import co.belvirex.app.utils.dataSources.foursixty.FourSixtyDataSourceInterface
import co.belvirex.app.utils.helpers.SuspendAsyncHelper
import kotlinx.coroutines.launch

/**
 * The shoppable Instagram feed a page at a time: the whole feed, or with a product's raw id only
 * the posts that tag it.
 */
class FourSixtyViewModel(
    private val fourSixtyDataSource: FourSixtyDataSourceInterface = FourSixtyDataSource
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val itemsLiveData = MutableLiveData<List<FourSixtyItem>>()

    private var productRawId: String? = null
    private val posts = mutableListOf<FourSixtyModel>()
    private var nextPage = 1
    private var isLoading = false
    private var hasMorePages = true

    fun onCreate(productRawId: String?) {
        this.productRawId = productRawId
        loadNextPage()
    }

    /**
     * The list shows its last post: the next page is asked for, unless one is on its way or the
     * feed has no more.
     */
    fun onBottomReached() {
        loadNextPage()
    }

    private fun loadNextPage() {
        if (isLoading || !hasMorePages) return
        isLoading = true
        loadingLiveData.value = true
        viewModelScope.launch {
            try {
                val response = SuspendAsyncHelper.runAsSuspendAsync<FourSixtyResponse, Throwable> { success, failure ->
                    fourSixtyDataSource.fetchFourSixtyModels(productRawId, success, failure, nextPage, PAGE_SIZE)
                }
                posts += response.results
                nextPage++
                hasMorePages = response.results.isNotEmpty() && posts.size < (response.count ?: 0)
                itemsLiveData.value = posts.map { FourSixtyItem.Model(it) }
            } catch (e: Exception) {
                Logger.logError(TAG, "Failed to load the Instagram feed", e)
            }
            isLoading = false
            loadingLiveData.value = false
        }
    }

    companion object {
        private const val TAG = "FourSixtyViewModel"
        private const val PAGE_SIZE = 8
    }
}
