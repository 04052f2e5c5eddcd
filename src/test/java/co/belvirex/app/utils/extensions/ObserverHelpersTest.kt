/*
 * Checks the LifecycleOwner extensions setupObserver, setupNullableObserver and
 * setupSingleEventObserver, each of which takes a LiveData paired with a callback. An owner whose
 * registry is forced into RESUMED lets observers receive values as soon as they are set, with no
 * activity needed. The plain observer skips nulls while the nullable one receives them, and a
 * SingleLiveEvent delivers a call once, even when another observer registers later.
 */
package co.belvirex.app.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.utils.helpers.SingleLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The observer helpers every screen registers its view model's data with.
 */
@RunWith(RobolectricTestRunner::class)
class ObserverHelpersTest {

    private class ResumedOwner : LifecycleOwner {
        /**
         * LiveData only delivers to owners that are at least STARTED, so the state is set to
         * RESUMED up front; without it neither test would see any value.
         */
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun nullsReachOnlyTheNullableObserver() {
        val owner = ResumedOwner()
        val title = MutableLiveData<String?>()
        val shown = mutableListOf<String>()
        val shownNullable = mutableListOf<String?>()

        // Both observers watch the same LiveData, so each set value reaches both, and only null is
        // filtered by the plain one.
        owner.setupObserver(title to { value: String -> shown.add(value) })
        owner.setupNullableObserver(title to { value: String? -> shownNullable.add(value) })
        title.value = "Shirt"
        title.value = null

        assertEquals(listOf("Shirt"), shown)
        assertEquals(listOf("Shirt", null), shownNullable)
    }

    @Test
    fun aSingleEventReachesItsObserverOnceEvenWithoutData() {
        val owner = ResumedOwner()
        val closeEvent = SingleLiveEvent<Unit>()
        var closes = 0

        owner.setupSingleEventObserver(closeEvent to { closes++ })
        // call() fires the event with no value, and the Unit observer still counts it.
        closeEvent.call()
        assertEquals(1, closes)

        // A screen observing again later (e.g. after rotation) does not get the old event.
        owner.setupSingleEventObserver(closeEvent to { closes++ })
        assertEquals(1, closes)
    }
}
