package textinput

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Hands each change of the field's text to [onText]. */
fun EditText.attach(onText: (String) -> Unit) {
    doAfterTextChanged { onText(it.toString()) }
}
