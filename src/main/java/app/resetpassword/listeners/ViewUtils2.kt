package app.resetpassword.listeners

import android.widget.EditText
import functions.OneArgFunction

/** Hands an input's text to a handler when the keyboard's Done is pressed on it. */
object ViewUtils2 {
    @JvmStatic
    fun setOnDoneListener(editText: EditText, onDone: (String) -> Unit) {
        editText.setOnEditorActionListener(EditorDoneListener(editText, object : OneArgFunction<String, Unit> {
            override fun invoke(arg1: String) = onDone(arg1)
        }))
    }
}
