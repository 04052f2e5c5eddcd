/*
 * Edits the note held by the shared checkout view model. The field is filled from that note, the
 * trimmed text is saved back, and the screen closes when the view model fires its saved event.
 */
package co.belvirex.app.checkout.modules.checkout

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.R as BaseR
import co.belvirex.app.checkout.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * The order's note to the shop. Save puts it on the checkout and closes.
 */
class NotesActivity : BaseToolbarActivity() {

    private val viewModel: CheckoutViewModel by lazy { getViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notes)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), BaseR.string.checkout_notes)
        val notes = findViewById<EditText>(R.id.notesEditText)
        // The stored note fills the field only on first creation; on recreation the field keeps
        // its own restored text instead of being reset.
        if (savedInstanceState == null) notes.setText(viewModel.note.orEmpty())
        CheckoutActivity.setupObservers(this, viewModel, null)
        setupSingleEventObserver(viewModel.savedLiveEvent to { finish() })
        // Both ends are trimmed, so a note of only spaces is saved as an empty string.
        findViewById<View>(R.id.addNotesButton).setSafeOnClickListener { viewModel.saveNote(notes.text.toString().trim()) }
    }
}
