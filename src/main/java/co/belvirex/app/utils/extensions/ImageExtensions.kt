package co.belvirex.app.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import co.belvirex.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads the image at url through the given request manager, whose lifecycle cancels the load, with
 * a placeholder (the given one or the app's) shown until it arrives or when it fails. A null url
 * shows the placeholder.
 */
fun ImageView.setUrlWithOwner(requestManager: RequestManager, url: String?, @DrawableRes placeholder: Int? = null) {
    requestManager.load(url).withPlaceholder(placeholder ?: R.drawable.image_placeholder).into(this)
}

fun ImageView.setUrlWithOwner(context: Context, url: String?, @DrawableRes placeholder: Int? = null) {
    setUrlWithOwner(Glide.with(context), url, placeholder)
}

fun ImageView.setUrlWithOwner(fragment: Fragment, url: String?, @DrawableRes placeholder: Int? = null) {
    setUrlWithOwner(Glide.with(fragment), url, placeholder)
}

/**
 * Loads the image at url with nothing shown before it arrives, for logos and backgrounds.
 */
fun ImageView.setUrlWithOwnerNoPlaceholder(requestManager: RequestManager, url: String?) {
    requestManager.load(url).into(this)
}

fun ImageView.setUrlWithOwnerNoPlaceholder(context: Context, url: String?) {
    setUrlWithOwnerNoPlaceholder(Glide.with(context), url)
}

fun ImageView.setUrlWithOwnerNoPlaceholder(fragment: Fragment, url: String?) {
    setUrlWithOwnerNoPlaceholder(Glide.with(fragment), url)
}

/**
 * Loads the image at url and calls onLoadFinished once it is shown or has failed (e.g. to start a
 * postponed transition). With addPlaceholder the placeholder shows while loading; with blurOnFail
 * a failed load shows the placeholder faded instead of nothing.
 */
fun ImageView.setUrlWithListener(
    url: String?,
    addPlaceholder: Boolean = true,
    blurOnFail: Boolean = false,
    onLoadFinished: () -> Unit
) {
    val request = Glide.with(this).load(url)
    (if (addPlaceholder) request.placeholder(R.drawable.image_placeholder) else request)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                if (blurOnFail) {
                    setImageResource(R.drawable.image_placeholder)
                    imageAlpha = FAILED_IMAGE_ALPHA
                }
                onLoadFinished()
                return blurOnFail
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                imageAlpha = FULL_IMAGE_ALPHA
                onLoadFinished()
                return false
            }
        })
        .into(this)
}

private const val FAILED_IMAGE_ALPHA = 128
private const val FULL_IMAGE_ALPHA = 255

private fun RequestBuilder<Drawable>.withPlaceholder(@DrawableRes placeholder: Int): RequestBuilder<Drawable> =
    placeholder(placeholder).error(placeholder)
