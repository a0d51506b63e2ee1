package listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.resetpassword.listeners.EditTextFocusListener
import app.resetpassword.listeners.EditorNextListener
import functions.OneArgFunction

/** The keyboard's Next action hands the field's text to the callback, which moves the focus on. */
fun EditText.setFocusCallback(callback: OneArgFunction<*, *>) = setOnEditorActionListener(EditorNextListener(this, callback))

/** Leaving the field hands its text to the callback. */
fun EditText.setActionCallback(callback: OneArgFunction<*, *>) {
    onFocusChangeListener = EditTextFocusListener(this, callback)
}

/** Hands the text to the function after each change. */
class TextWatcherAdapter(private val onText: OneArgFunction<String, *>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        onText.invoke(s.toString())
    }
}
