package app.ui.text

import android.text.Editable
import android.text.TextWatcher

/** Runs [action] on the field's text after each change; it may edit that text. */
class EditableActionWatcher(private val action: (Editable) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) = action(editable)
}
