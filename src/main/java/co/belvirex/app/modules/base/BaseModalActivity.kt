package co.belvirex.app.modules.base

import androidx.appcompat.widget.Toolbar
import co.belvirex.app.R

/**
 * A screen shown over the others: its toolbar has a close button instead of a back arrow, and
 * each screen says what closing does.
 */
abstract class BaseModalActivity : BaseToolbarActivity() {

    abstract override fun onHomeClicked()

    protected fun setupModalToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }
}
