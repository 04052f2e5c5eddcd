package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import co.belvirex.app.R
import co.belvirex.app.databinding.ViewArrowButtonBinding

class ArrowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewArrowButtonBinding =
        ViewArrowButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            // Only the text of button_attributes is read. If it is unset, getString returns null
            // and the label stays empty. recycle() must follow the last read.
            context.obtainStyledAttributes(it, R.styleable.button_attributes, 0, 0).apply {
                binding.labelTextView.text = getString(R.styleable.button_attributes_android_text)
                recycle()
            }
        }
    }

    fun setLabelText(text: String) {
        binding.labelTextView.text = text
    }

    /**
     * Only the end angle is given, so the arrow turns from wherever it currently is. animate()
     * starts by itself on the next frame.
     */
    fun rotateArrowImage(angle: Float, duration: Long) {
        binding.arrowImageView
            .animate()
            .setDuration(duration)
            .rotation(angle)
    }
}
