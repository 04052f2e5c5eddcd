/*
 * Shows an icon, title and message taken from an EmptyStateType, or hides itself while the type is
 * null. The type comes from the emptyStateType XML attribute or is assigned in code, and each
 * assignment redraws through setupView().
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import co.belvirex.app.R
import co.belvirex.app.databinding.ViewEmptyStateBinding
import co.belvirex.app.utils.enums.EmptyStateType
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.invisible
import co.belvirex.app.utils.extensions.visible

/**
 * Shows an icon with title and description.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting the type, null included, re-runs setupView() at once.
     */
    var type: EmptyStateType? = null
        set(value) {
            field = value
            setupView()
        }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView, 0, 0)
            // 0 when the attribute is absent.
            val type = array.getInt(R.styleable.EmptyStateView_emptyStateType, 0)
            // Going through the setter already runs setupView() here.
            this.type = EmptyStateType.from(type)
            array.recycle()
        }

        // Shows the view without a type too; a type assigned later is shown by its setter.
        setupView()
    }

    private fun setupView() {
        when (type) {
            null -> {
                // Invisible rather than gone, so the view keeps its space in the layout.
                binding.root.invisible()
            }
            else -> {
                binding.root.visible()
                type?.let {
                    binding.icon.setImageResource(it.imgRes)

                    // Title.
                    if (it.titleRes == null) {
                        // A null title or message resource hides its label instead of leaving it
                        // empty.
                        binding.noResultsLabel.gone()
                    } else {
                        binding.noResultsLabel.visible()
                        // The !! only restates the null check just above on the same property.
                        binding.noResultsLabel.text = context.getString(it.titleRes!!)
                    }

                    // Message.
                    if (it.messageRes == null) {
                        binding.noResultsDescriptionLabel.gone()
                    } else {
                        binding.noResultsDescriptionLabel.visible()
                        binding.noResultsDescriptionLabel.text = context.getString(it.messageRes!!)
                    }
                }
            }

        }
    }
}
