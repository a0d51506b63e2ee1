package za

import android.view.View
import ca.renlerix.retail.goaltracker.edit_goal.EditGoalFragment

/** When the amount field loses focus, its text goes to the view model once more. */
class AmountFocusListener(val fragment: EditGoalFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.viewModel.onAmountChanged(fragment.binding.amountInput.text.toString())
        }
    }
}
