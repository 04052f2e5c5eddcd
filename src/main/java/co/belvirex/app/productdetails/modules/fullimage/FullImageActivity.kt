/*
 * Shows one image, taken from the "url" string extra, full screen in a modal with an untitled
 * toolbar whose items are recoloured; the home button and back both close it through onBackPressed
 * with a fade.
 */
package co.belvirex.app.productdetails.modules.fullimage

import android.os.Bundle
import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseModalActivity
import co.belvirex.app.productdetails.databinding.ActivityFullImageBinding
import co.belvirex.app.utils.extensions.hideToolbarTitle
import co.belvirex.app.utils.extensions.setUrlWithListener
import co.belvirex.app.utils.extensions.updateToolbarItemsColor

class FullImageActivity: BaseModalActivity() {

    private lateinit var binding: ActivityFullImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportStartPostponedEnterTransition()

        setupModalToolbar(binding.toolbar)
        hideToolbarTitle()
        binding.toolbar.updateToolbarItemsColor()

        // With no "url" extra the image view is left unloaded.
        intent?.getStringExtra("url")?.let {
            binding.image.setUrlWithListener(it) {
                supportStartPostponedEnterTransition()
            }
        }
    }

    override fun onHomeClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the fade pair replaces the default animation for closing the
        // screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
