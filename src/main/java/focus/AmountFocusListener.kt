package focus

import android.view.View
import ca.renlerix.retail.goaltracker.create_goal.CreateGoalFragment

/** Marks the create-goal form as being edited while the amount field has focus. */
class AmountFocusListener(val fragment: CreateGoalFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        fragment.isEditing = hasFocus
    }
}
