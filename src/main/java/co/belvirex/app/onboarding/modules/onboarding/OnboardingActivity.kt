/*
 * Shows the configured logo, with a spinner that runs until Glide finishes, whether it succeeds or
 * fails. Every button goes through openMain, which always starts the main screen, forwards the
 * extras of the launching intent, and finishes this screen.
 */
package co.belvirex.app.onboarding.modules.onboarding

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.onboarding.databinding.ActivityOnboardingBinding
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * First launch: the store's image with create account, log in and skip. Each choice opens the main
 * screen with the extras the splash handed over; create account and log in open the sign-up or
 * sign-in screen on top of it.
 */
class OnboardingActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate. The Glide listener and the click handlers read it later, so
     * nothing may touch it before inflate runs.
     */
    private lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadImage()
        binding.createAccountButton.setSafeOnClickListener { openMain(isSignUp = true) }
        binding.loginButton.setSafeOnClickListener { openMain(isSignUp = false) }
        binding.skipLabel.setSafeOnClickListener { openMain(isSignUp = null) }
    }

    private fun loadImage() {
        Glide.with(this)
            .load(BelvirexConfiguration.app?.mainLogo)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves Glide's own failure handling of the target in place. The
                // listener only hides the spinner.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.progressIndicator.gone()
                    return false
                }

                // Returning false lets Glide put the drawable into imageView itself. Hiding the
                // spinner here covers the success path.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.progressIndicator.gone()
                    return false
                }
            })
            .into(binding.imageView)
    }

    /**
     * isSignUp null skips the account screen.
     */
    private fun openMain(isSignUp: Boolean?) {
        val mainIntent = AddressableActivities.MAIN_ACTIVITY.getIntentFor(packageName)
        // Copies every extra the splash put on this screen's intent, so the next-screen data
        // reaches main unchanged. A launch with no extras copies nothing.
        intent.extras?.let { mainIntent.putExtras(it) }
        startActivity(mainIntent)
        // Main starts first and authentication second, so authentication sits on top and going
        // back from it lands on main. A null isSignUp skips this block.
        isSignUp?.let {
            val authenticationIntent = AddressableActivities.USER_AUTHENTICATION_ACTIVITY.getIntentFor(packageName)
            authenticationIntent.putExtra("isSignUp", it)
            startActivity(authenticationIntent)
        }
        // Finishing after both starts keeps onboarding out of the back stack.
        finish()
    }
}
