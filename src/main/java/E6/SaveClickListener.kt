package E6

import android.view.View

/** Runs the edit-goal save action on click. */
class SaveClickListener(val onSafeClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = onSafeClick()
}
