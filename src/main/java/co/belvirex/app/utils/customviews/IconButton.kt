/*
 * Shows an icon beside a label, filled either from android:text and android:src in XML or later
 * through setup() with resource ids.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import co.belvirex.app.R
import co.belvirex.app.databinding.ViewIconButtonBinding

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewIconButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            // A missing icon gives resource id 0.
            val array = context.obtainStyledAttributes(attrs, R.styleable.button_attributes, 0, 0)

            // The label is null, so shows empty, when android:text is absent.
            binding.labelTextView.text = array.getString(R.styleable.button_attributes_android_text)
            binding.iconImageView.setImageResource(
                array.getResourceId(
                    R.styleable.button_attributes_android_src,
                    0
                )
            )

            array.recycle()
        }
    }

    /**
     * Both arguments are resource ids; titleRes is resolved through the context, so it must name a
     * string resource.
     */
    fun setup(iconRes: Int, titleRes: Int) {
        binding.iconImageView.setImageResource(iconRes)
        binding.labelTextView.text = context.getString(titleRes)
    }
}
