package co.belvirex.app.modules.base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity with a toolbar as its action bar: the toolbar's Up button calls onHomeClicked,
 * which goes back unless a screen does something else.
 */
abstract class BaseToolbarActivity : AppCompatActivity() {

    open fun onHomeClicked() {
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onHomeClicked()
            return true
        }
        return item != null && super.onOptionsItemSelected(item)
    }
}
