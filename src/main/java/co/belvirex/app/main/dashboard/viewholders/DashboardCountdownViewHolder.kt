/*
 * Shows a dashboard countdown block: a title plus days, hours, minutes and seconds, each bound to
 * its own LiveData. The holder acts as its own `LifecycleOwner`, so those LiveData observers run
 * only while the owner drives it between `onAppear` and `onDisappear`. `onBlockChange` stores the
 * block's timer data and subscribes to it. `onAppear` moves the lifecycle to STARTED and
 * subscribes again to the stored data, and `onDisappear` destroys the lifecycle, which removes the
 * observers. Values are shown through a number format taken from the string resources.
 */
package co.belvirex.app.main.dashboard.viewholders

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardCountdownTimerBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.pokos.CountdownTimerData

class DashboardCountdownViewHolder(
    parent: ViewGroup
) : BlockViewHolder(parent, R.layout.item_dashboard_countdown_timer),
    LifecycleOwner {

    private val binding = ItemDashboardCountdownTimerBinding.bind(itemView)

    // region Lifecycle
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * LiveData observers registered with `this` are tied to this registry instead of a fragment's
     * lifecycle.
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun onAppear() {
        // The state goes to CREATED first and then STARTED, walking up through each state so that
        // observers become active at STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        // Observers were removed when the lifecycle was destroyed, so they are attached again to
        // the last stored data.
        updateView(countdownTimerData)
    }

    fun onDisappear() {
        // Destroying the lifecycle removes every observer attached with `this`, so off-screen
        // items stop updating their views.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
    // endregion

    // region Main
    override fun onBlockChange(block: SettingsBlock) {
        with(binding) {
            textViewTitle.text = block.title ?: ""
            // A block without timer data keeps whatever data was stored before.
            block.countdownTimerData?.let{ updateView(it) }
        }
    }
    // endregion

    // region Helpers
    private var countdownTimerData: CountdownTimerData? = null
    private fun getFormattedTime(time: Long?): String {
        // Each unit is formatted with the same resource pattern. A null value is passed straight
        // to `String.format`.
        return String.format(itemView.context.getString(co.belvirex.app.R.string.countdown_timer_number_format), time)
    }

    private fun updateView(data: CountdownTimerData?) {
        // The data is stored so that `onAppear` can subscribe to it again later.
        countdownTimerData = data
        countdownTimerData?.let { data ->
            data.seconds?.observe(this, {
                binding.textViewSeconds.text = getFormattedTime(it)
            })
        }
        countdownTimerData?.let { data ->
            data.minutes?.observe(this, {
                binding.textViewMinutes.text = getFormattedTime(it)
            })
        }
        countdownTimerData?.let { data ->
            data.hours?.observe(this, {
                binding.textViewHours.text = getFormattedTime(it)
            })
        }
        countdownTimerData?.let { data ->
            data.days?.observe(this, {
                binding.textViewDays.text = getFormattedTime(it)
            })
        }
    }
    // endregion
}
