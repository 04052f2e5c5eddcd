/*
 * Holds the full list and the expanded flag. A new list and a tap on the toggle both go through
 * update, which recomputes from them the view's visibility, the slice given to the adapter and the
 * toggle's label.
 */
package co.belvirex.app.loyalty.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import co.belvirex.app.R
import co.belvirex.app.loyalty.databinding.ViewWaysToEarnExtraBinding
import co.belvirex.app.loyalty.models.WayToEarn
import co.belvirex.app.loyalty.utils.adapters.WaysToEarnExtraAdapter
import co.belvirex.app.utils.extensions.setVisible

/**
 * The program's ways to earn: the first few, and all of them once expanded. Hidden while there are
 * none.
 */
class WaysToEarnExtraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewWaysToEarnExtraBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = WaysToEarnExtraAdapter()
    private var waysToEarn = listOf<WayToEarn>()
    /**
     * Kept across setWaysToEarn calls, so a refresh does not collapse an expanded list.
     */
    private var isExpanded = false

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.expandActionTextView.setOnClickListener {
            isExpanded = !isExpanded
            update()
        }
    }

    fun setWaysToEarn(waysToEarn: List<WayToEarn>) {
        this.waysToEarn = waysToEarn
        update()
    }

    private fun update() {
        setVisible(waysToEarn.isNotEmpty())
        // Example: with 5 ways, collapsed shows the first 3 and expanded shows all 5.
        adapter.waysToEarn = if (isExpanded) waysToEarn else waysToEarn.take(COLLAPSED_COUNT)
        // With 3 or fewer ways, collapsing would change nothing, so the toggle is hidden.
        binding.expandActionTextView.setVisible(waysToEarn.size > COLLAPSED_COUNT)
        binding.expandActionTextView.setText(if (isExpanded) R.string.ways_to_earn_show_less else R.string.ways_to_earn_show_all)
    }

    companion object {
        private const val COLLAPSED_COUNT = 3
    }
}
