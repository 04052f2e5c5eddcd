/*
 * A card container whose one child image is set up from XML attributes. init reads the corner
 * radius, drawable source, scale type and adjustViewBounds, then applies them. Later, setUrl loads
 * a remote image into the same child through setUrlWithOwner.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import co.belvirex.app.R
import co.belvirex.app.databinding.ViewCardImageViewBinding
import co.belvirex.app.utils.extensions.setUrlWithOwner

class CardImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

	private val binding: ViewCardImageViewBinding =
		ViewCardImageViewBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		attrs?.let {
			// A missing radius gives 0f, which means square corners.
			context.obtainStyledAttributes(it, R.styleable.CardImageView, defStyleAttr, 0).apply {
				val radius = getDimension(R.styleable.CardImageView_cardCornerRadius, 0f)
				// A value of 0 means no src attribute was given. In that case setupImageView
				// leaves the drawable as it is.
				val src = getResourceId(R.styleable.CardImageView_android_src, 0)
				// The attribute arrives as an int and is later used as an index into
				// ScaleType.values(). When it is absent, the default is FIT_CENTER's ordinal.
				val imageScaleType = getInt(R.styleable.CardImageView_android_scaleType, ImageView.ScaleType.FIT_CENTER.ordinal)
				val adjustViewBounds = getBoolean(R.styleable.CardImageView_android_adjustViewBounds, false)

				setRadius(radius)
				setupImageView(src, imageScaleType, adjustViewBounds)
				// recycle() must come after the last read from the typed array.
				recycle()
			}
		}
	}

	fun setUrl(url: String?) {
		binding.imageView.setUrlWithOwner(context, url)
	}

	private fun setupImageView(src: Int, imageScaleType: Int, adjustViewBounds: Boolean) = binding.imageView.apply {
		if (src != 0) setImageResource(src)
		// Out-of-range ints, for example -1, fall back to FIT_CENTER instead of throwing on the
		// array index.
		scaleType = if (imageScaleType in ImageView.ScaleType.values().indices) {
			ImageView.ScaleType.values()[imageScaleType]
		} else {
			ImageView.ScaleType.FIT_CENTER
		}
		// The this qualifier is needed because the parameter shadows the ImageView property of the
		// same name.
		this.adjustViewBounds = adjustViewBounds
	}
}
