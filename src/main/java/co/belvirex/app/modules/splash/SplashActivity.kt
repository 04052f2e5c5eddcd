package co.belvirex.app.modules.splash

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.R
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import com.talkable.sdk.Talkable

/**
 * The launcher: starts the app with the intent it was opened with (deep link or push payload),
 * then opens onboarding or the main screen with the next-screen data as string extras.
 */
class SplashActivity : AppCompatActivity() {

    private val viewModel: SplashViewModel by lazy { getViewModel<SplashViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        setupObservers()

        // A recreated splash keeps its ViewModel, which is already starting the app.
        if (savedInstanceState == null) {
            viewModel.startApplication(intent)
        }
    }

    private fun setupObservers() {
        setupObserver(viewModel.noInternetSingleEvent to ::noInternetObserver)
        setupNullableObserver(viewModel.startMainSingleEvent to ::startMainObserver)
        setupNullableObserver(viewModel.startOnboardingSingleEvent to ::startOnboardingObserver)
        setupSingleEventObserver(viewModel.openTalkableTrackLiveData to ::openTalkableTrackObserver)
    }

    private fun startMainObserver(nextScreenData: HashMap<String, String?>?) {
        startNextScreen(AddressableActivities.MAIN_ACTIVITY, nextScreenData)
    }

    private fun startOnboardingObserver(nextScreenData: HashMap<String, String?>?) {
        startNextScreen(AddressableActivities.ONBOARDING_ACTIVITY, nextScreenData)
    }

    private fun startNextScreen(screen: AddressableActivities, nextScreenData: HashMap<String, String?>?) {
        val nextScreenIntent = screen.getIntentFor(packageName)
        nextScreenData?.forEach { (key, value) -> nextScreenIntent.putExtra(key, value) }
        startActivity(nextScreenIntent)
        finish()
    }

    private fun openTalkableTrackObserver() {
        Talkable.trackAppOpen(this)
    }

    private fun noInternetObserver(error: Throwable) {
        AlertDialog.Builder(this)
            .setTitle(R.string.no_internet_title)
            .setMessage(R.string.no_internet_message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ ->
                // A new splash starts over with a fresh count of retries.
                startActivity(intent)
                finish()
            }
            .show()
    }
}
