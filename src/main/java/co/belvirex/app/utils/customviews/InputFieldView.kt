/*
 * Wraps a text input layout around an auto-complete field, taking hint, focusability and input
 * type from XML attributes. Callers read and write trimmed text, move focus and listen to edits
 * and editor actions. They can also attach an adapter whose clicked item is handed back as a typed
 * value. The binding is public, so subclasses and callers can reach the inner views.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import co.belvirex.app.R
import co.belvirex.app.databinding.ViewInputFieldBinding
import co.belvirex.app.utils.extensions.afterTextChanged

open class InputFieldView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewInputFieldBinding

    init {
        binding = ViewInputFieldBinding.inflate(LayoutInflater.from(context), this, true)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.InputFieldView, 0, 0)

            // Focusable defaults to true.
            val hint = array.getResourceId(R.styleable.InputFieldView_fieldHint, 0)
            val focusable = array.getBoolean(R.styleable.InputFieldView_fieldFocusable, true)
            val inputTypeValue = array.getInt(R.styleable.InputFieldView_fieldInputType, 0)

            // Hint id 0 means the attribute was absent, so the layout's own hint is kept.
            if (hint != 0) {
                binding.inputLayout.hint = resources.getText(hint)
            }

            // A non-focusable field takes no touch focus or clicks, and the null key listener
            // stops typing.
            if (!focusable) {
                binding.autoCompleteTextView.apply {
                    isFocusableInTouchMode = focusable
                    isClickable = focusable
                    movementMethod = null
                    keyListener = null
                }
            }

            // The input type is set whenever attributes exist, and is 0 when fieldInputType is
            // absent.
            binding.autoCompleteTextView.inputType = inputTypeValue

            array.recycle()
        }
    }

    /**
     * Passing true restores touch focus and clicks, but the key listener and movement method are
     * still cleared.
     */
    fun setupFocus(isFocusable: Boolean) {
        binding.autoCompleteTextView.apply {
            isFocusableInTouchMode = isFocusable
            isClickable = isFocusable
            movementMethod = null
            keyListener = null
        }
    }

    fun getText(): String {
        return binding.autoCompleteTextView.text.toString().trim()
    }

    fun setText(text: String) {
        // False keeps the auto-complete from filtering and opening its list for the new text.
        binding.autoCompleteTextView.setText(text, false)
    }

    var hint: CharSequence?
        get() {
            return binding.inputLayout.hint
        }
        set(value) {
            binding.inputLayout.hint = value
        }


    fun requestInputFocus(): Boolean {
        return binding.autoCompleteTextView.requestFocus()
    }

    fun clearInputFocus() {
        binding.autoCompleteTextView.clearFocus()
    }

    fun setOnEditorActionListener(callback: () -> Boolean) {
        // The callback's result is the handled flag; the action id and key event are ignored.
        binding.autoCompleteTextView.setOnEditorActionListener { _, _, _ -> callback() }
    }

    fun afterTextChanged(callback: (String) -> Unit) {
        binding.autoCompleteTextView.afterTextChanged { text -> callback(text) }
    }

    fun <T> setupAutoComplete(adapter: ArrayAdapter<T>, itemSelectionCallback: (T) -> Unit) {
        binding.autoCompleteTextView.apply {
            // Suggestions appear after one typed character; a null item at the clicked position
            // calls nothing.
            threshold = 1
            setAdapter(adapter)
            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    adapter.getItem(position)?.let { item -> itemSelectionCallback(item) }
                }
        }
    }
}
