/*
 * Shows a checkout row that either prompts the user to sign in or shows the signed-in email. The
 * Session item's email is used only when the user repository reports a logged-in user. Tapping
 * sign-in is wired once at construction and forwarded to SessionListener.
 */
package co.belvirex.app.checkout.utils.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemSessionBinding
import co.belvirex.app.checkout.utils.listeners.SessionListener
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface

class SessionViewHolder(parent: ViewGroup,
                        listener: SessionListener,
                        private val userRepository: UserRepositoryInterface = UserRepository,
                        view: View = parent.inflate(R.layout.item_session, false)
): RecyclerView.ViewHolder(view) {

    private val binding = ItemSessionBinding.bind(view)

    init {
        binding.signInTextView.setSafeOnClickListener { listener.onSignInClicked() }
    }

    fun bind(session: CheckoutItem.Session) {
        // A logged-out user gets null here even if the session still carries an email, which
        // selects the sign-in layout.
        val email = if (userRepository.isUserLoggedIn()) session.userEmail else null
        binding.apply {
            // Both branches set the visibility of both layouts, so a recycled row never shows both
            // at once.
            when (email) {
                null -> {
                    signedInLayout.gone()
                    signInLayout.visible()
                }
                else -> {
                    emailTextView.text = email
                    signedInLayout.visible()
                    signInLayout.gone()
                }
            }
        }
    }
}
