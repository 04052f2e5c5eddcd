/*
 * Loads the signed-in customer's referral offer code from the referral data source when the view
 * model is created, and publishes the code and a loading flag as LiveData.
 */
package co.belvirex.app.account.modules.referfriend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.referfriend.ReferFriendDataSource
import co.belvirex.app.utils.dataSources.referfriend.TalkableDataSource
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface

class ReferFriendViewModel(
    private val referFriendDataSource: ReferFriendDataSource = TalkableDataSource,
    private val userRepository: UserRepositoryInterface = UserRepository
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val offerCodeLiveData = MutableLiveData<String>()

    /**
     * The signed-in customer's offer is loaded once for the screen; a recreated activity gets the
     * same code again from offerCodeLiveData.
     */
    init {
        // setValue must run on the main thread, so the view model has to be created there; the
        // callbacks below use postValue, which any thread may call.
        loadingLiveData.value = true
        referFriendDataSource.loadOfferCode(
            userRepository.userEmail,
            { offerCode ->
                offerCodeLiveData.postValue(offerCode)
                loadingLiveData.postValue(false)
            },
            { error ->
                Logger.logError(TAG, "Failed to load the referral offer", error)
                // On failure only the flag is cleared, and offerCodeLiveData stays unset.
                loadingLiveData.postValue(false)
            }
        )
    }

    companion object {
        private const val TAG = "ReferFriendViewModel"
    }
}
