/*
 * Screen that shows a Talkable referral offer. It reuses the user authentication layout for its
 * toolbar, progress indicator and container, and titles the toolbar with the refer-a-friend
 * string. It observes ReferFriendViewModel: loading state toggles the progress indicator, and each
 * offer code replaces the container's contents with a new TalkableOfferFragment for that code.
 */
package co.belvirex.app.account.modules.referfriend

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import co.belvirex.app.account.R
import co.belvirex.app.account.databinding.ActivityUserAuthenticationBinding
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.setVisible

import com.talkable.sdk.TalkableOfferFragment

class ReferFriendActivity : BaseToolbarActivity() {

    //region View Model

    private val viewModel: ReferFriendViewModel by lazy {
        ViewModelProvider(this).get(ReferFriendViewModel::class.java)
    }

    //endregion

    //region Bindings

    private lateinit var binding: ActivityUserAuthenticationBinding

    //endregion

    //region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate layout
        binding = ActivityUserAuthenticationBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Setup toolbar
        setupToolbar(
            binding.toolbar,
            co.belvirex.app.R.string.refer_friend
        )

        // Setup observers
        setupObservers()
    }

    //endregion

    //region Observers

    private fun setupObservers() {
        setupObserver(viewModel.loadingLiveData to ::loadingObserver)
        setupObserver(viewModel.offerCodeLiveData to ::offerCodeObserver)
    }

    private fun loadingObserver(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
    }

    private fun offerCodeObserver(offerCode: String) {
        val talkableOfferFragment = TalkableOfferFragment.newInstance(offerCode)
        // replace rather than add, so a second emitted code swaps out the earlier offer instead of
        // stacking on top of it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, talkableOfferFragment)
            .commit()
    }

    //endregion

}
