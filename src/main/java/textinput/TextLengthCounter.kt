package textinput

import android.widget.TextView

/** The number of characters in a text field. */
object TextLengthCounter {
    @JvmStatic
    fun length(view: TextView): Int = view.text?.length ?: 0
}
