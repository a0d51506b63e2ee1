package otpinput

import android.view.KeyEvent
import android.widget.TextView

/** Runs action on any editor action of a field and consumes it. */
class EditorActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        action()
        return true
    }
}
