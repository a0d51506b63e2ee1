package B6

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.goaltracker.edit_goal.EditGoalFragment

/** Passes the icon position published by the edit-goal view model on. */
class IconObserver(val onIcon: (Int) -> Unit) : Observer<Int> {
    override fun onChanged(value: Int) = onIcon(value)
}

/** Passes the save button state published by the edit-goal view model on. */
class SaveStateObserver(val onSaveState: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = onSaveState(value)
}

/** Passes the goal name error published by the edit-goal view model on. */
class TouchPointConfig(val onError: (String) -> Unit) : Observer<String> {
    override fun onChanged(value: String) = onError(value)
}

/** When the goal name field loses focus, the name is checked. */
class GoalNameFocusListener(val fragment: EditGoalFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.viewModel.checkName()
        }
    }
}
