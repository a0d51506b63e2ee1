package textinput

import android.widget.TextView

/** Whether a text field holds no text. */
object TextEmptinessChecker {
    @JvmStatic
    fun isEmpty(view: TextView): Boolean = view.text.isNullOrEmpty()
}
