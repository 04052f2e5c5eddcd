/*
 * Shows the image named by the "url" extra as the target of a shared element transition. The enter
 * transition is postponed, the image is loaded with a placeholder, and the load callback resumes
 * the transition. Once the image transform and bounds animation ends, the same url is loaded again
 * without a placeholder. A fade is set as the window enter transition, with the system bar
 * backgrounds and the action bar container excluded.
 */
package co.belvirex.app.productdetails.modules.fullimage

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseModalActivity
import co.belvirex.app.productdetails.databinding.ActivityFullImageBinding
import co.belvirex.app.utils.extensions.hideToolbarTitle
import co.belvirex.app.utils.extensions.onTransitionEnd
import co.belvirex.app.utils.extensions.setUrlWithListener
import co.belvirex.app.utils.extensions.updateToolbarItemsColor

class FullImageSharedActivity: BaseModalActivity() {

    private lateinit var binding: ActivityFullImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupTransition()
    }

    override fun onHomeClicked() {
        onBackPressed()
    }

    private fun setupToolbar() {
        setupModalToolbar(binding.toolbar)
        hideToolbarTitle()
        binding.toolbar.updateToolbarItemsColor()
    }

    private fun setupTransition() {
        // Postponing before the load keeps the shared element animation from starting until the
        // callback on the next call resumes it.
        supportPostponeEnterTransition()
        intent?.getStringExtra("url")?.let {
            binding.image.setUrlWithListener(it, addPlaceholder = true, blurOnFail = true) {
                supportStartPostponedEnterTransition()
            }

            window.apply {
                // Reload the image once the shared element transition has finished
                val trans: Transition = TransitionSet()
                    .addTransition(ChangeImageTransform())
                    .addTransition(ChangeBounds())
                trans.onTransitionEnd {
                    // Loads the same url into the view again, with no placeholder and an empty
                    // callback, since the transition is already over.
                    binding.image.setUrlWithListener(it, addPlaceholder = false, blurOnFail = true, {})
                }
                sharedElementEnterTransition = trans

                // Keep the system bars and the action bar container out of the fade
                val exclude = Fade()
                exclude.excludeTarget(android.R.id.statusBarBackground, true)
                exclude.excludeTarget(android.R.id.navigationBarBackground, true)
                exclude.excludeTarget(R.id.action_bar_container, true)
                enterTransition = exclude
            }
        }
    }
}
