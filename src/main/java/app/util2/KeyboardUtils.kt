package app.util2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The extension function to hide the keyboard from any UI view.
 */
object KeyboardUtils {
    /**
     * This does nothing if the input method service is unavailable. Flag 0 means no hide options.
     */
    @JvmName("hideKeyboardOf")
    fun View.hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }

    /** The same, for callers that pass the view. */
    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()
}
