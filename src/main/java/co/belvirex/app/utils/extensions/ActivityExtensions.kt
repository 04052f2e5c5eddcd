package co.belvirex.app.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.belvirex.app.utils.enums.AddressableActivities

/**
 * Makes the toolbar the action bar, with the back arrow and the given title (none keeps the
 * activity's label).
 */
fun AppCompatActivity.setupToolbar(toolbar: Toolbar, title: String? = null) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    title?.let { supportActionBar?.title = it }
}

fun AppCompatActivity.setupToolbar(toolbar: Toolbar, @StringRes titleRes: Int) {
    setupToolbar(toolbar, getString(titleRes))
}

fun AppCompatActivity.setupToolbarTitle(title: String?) {
    supportActionBar?.title = title
}

fun AppCompatActivity.hideToolbarTitle() {
    supportActionBar?.setDisplayShowTitleEnabled(false)
}

/**
 * Offers the text to the apps that can send it.
 */
fun Activity.share(text: String?) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(sendIntent, null))
}

fun Fragment.startActivity(activity: AddressableActivities) {
    startActivity(activity.getIntentFor(requireContext().packageName))
}

fun Fragment.startActivity(activityClass: Class<out Activity>) {
    startActivity(Intent(requireContext(), activityClass))
}

/**
 * Whether this runs as an instant app; instant apps exist from Android O on.
 */
fun Context.isInstantApp(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.isInstantApp

fun Context.getApplicationName(): String = applicationInfo.loadLabel(packageManager).toString()

@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)
