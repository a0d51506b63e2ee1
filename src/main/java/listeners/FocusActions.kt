package listeners

import android.view.View

/** Runs the action each time the view gains focus, after the focus listener it already has. */
fun View.addOnFocusAction(action: () -> Unit) {
    val previous = onFocusChangeListener
    setOnFocusChangeListener { v, hasFocus ->
        previous?.onFocusChange(v, hasFocus)
        if (hasFocus) action()
    }
}
