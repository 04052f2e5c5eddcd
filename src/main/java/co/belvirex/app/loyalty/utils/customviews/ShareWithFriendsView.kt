/*
 * A view that MyRewardsActivity updates after each account load through setReferralUrl, which
 * shows or hides the whole view and rebinds the share button.
 */
package co.belvirex.app.loyalty.utils.customviews

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.belvirex.app.R
import co.belvirex.app.loyalty.databinding.ViewShareWithFriendsBinding
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.share

/**
 * The customer's referral link, offered through the share sheet; hidden without a link.
 */
class ShareWithFriendsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewShareWithFriendsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setReferralUrl(referralUrl: String?) {
        setVisible(referralUrl != null)
        // Each call replaces the listener, so the button shares the URL set last. The cast needs
        // the view's context to be an Activity.
        binding.shareButton.setSafeOnClickListener {
            (context as Activity).share(context.getString(R.string.share_with_friends_text, referralUrl))
        }
    }
}
