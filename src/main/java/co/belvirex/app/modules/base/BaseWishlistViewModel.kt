package co.belvirex.app.modules.base

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.R
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

/**
 * A view model of a screen that adds to and removes from the wish list: it reports loading and
 * errors that close the screen.
 */
abstract class BaseWishlistViewModel(
    private val resourceRepository: ResourceRepositoryInterface
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * A message (string resource) to show before the screen closes.
     */
    val showErrorAndDismissLiveEvent = SingleLiveEvent<Int>()

    protected fun showLoading() {
        loadingLiveData.postValue(true)
    }

    protected fun hideLoading() {
        loadingLiveData.postValue(false)
    }

    protected fun showErrorAndDismiss(@StringRes messageRes: Int) {
        showErrorAndDismissLiveEvent.postValue(messageRes)
    }

    protected fun getWishListError(): String = resourceRepository.getString(R.string.wish_list_error)
}
