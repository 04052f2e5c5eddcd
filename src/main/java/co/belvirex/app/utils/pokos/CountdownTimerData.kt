package co.belvirex.app.utils.pokos

import androidx.lifecycle.LiveData

/**
 * The time left on a dashboard countdown, each unit as its own stream.
 */
data class CountdownTimerData(
    val days: LiveData<Long>?,
    val hours: LiveData<Long>?,
    val minutes: LiveData<Long>?,
    val seconds: LiveData<Long>?
)
