package co.belvirex.app.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Observes the LiveData for this owner's lifecycle; null values are not passed on, so the
 * observer may take the value as non-null.
 */
fun <T> LifecycleOwner.setupObserver(pair: Pair<LiveData<T>, (T & Any) -> Unit>) {
    val (liveData, observer) = pair
    liveData.observe(this) { value -> value?.let { observer(it) } }
}

/**
 * Observes the LiveData for this owner's lifecycle, null values included.
 */
fun <T> LifecycleOwner.setupNullableObserver(pair: Pair<LiveData<T>, (T?) -> Unit>) {
    val (liveData, observer) = pair
    liveData.observe(this) { value -> observer(value) }
}

/**
 * Observes an event that carries no data (e.g. a SingleLiveEvent fired with call()): the action
 * runs on each emission, whatever its value.
 */
fun <T> LifecycleOwner.setupSingleEventObserver(pair: Pair<LiveData<T>, () -> Unit>) {
    val (liveData, action) = pair
    liveData.observe(this) { action() }
}

/**
 * The activity's view model of type T, created on first use and kept across configuration
 * changes.
 */
inline fun <reified T : ViewModel> FragmentActivity.getViewModel(): T = ViewModelProvider(this).get(T::class.java)

inline fun <reified T : ViewModel> Fragment.getViewModel(): T = ViewModelProvider(this).get(T::class.java)

/**
 * Emits the current value again, so observers redraw from it.
 */
fun <T> MutableLiveData<T>.refresh() {
    value = value
}
