package F3

import android.view.View

/** Runs the edit-goal cancel action on click. */
class CancelClickListener(val onCancel: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = onCancel()
}

/** Runs the edit-goal amount "done" action on click. */
class DoneClickListener(val onDone: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = onDone()
}
