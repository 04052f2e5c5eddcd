/*
 * Checks DialogHelper.showErrorDialog on an AppCompatActivity built by Robolectric: the latest
 * dialog is taken as an AlertDialog and its positive button is clicked. The callback must then
 * have run exactly once.
 */
package co.belvirex.app.utils.helpers

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    @Test
    fun okOnAnErrorDialogRunsItsCallbackOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var calls = 0
        DialogHelper.showErrorDialog(activity, "Out of stock") { calls++ }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Work posted to the main thread by the click runs only when the looper is idled, so this
        // happens before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
    }
}
