package listeners

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.goaltracker.create_goal.CreateGoalFragment

/** Shows the amount digits from the view model, writing only when they differ from the field. */
class AmountObserver(val fragment: CreateGoalFragment, val kind: Int) : Observer<String> {
    override fun onChanged(value: String) {
        val input = fragment.binding.amountInput
        if (input.text.toString() != value) {
            input.setText(value)
            input.setSelection(value.length)
        }
    }
}

/** Shows the goal name error; the empty-name key stands for no error. */
class ErrorObserver(val fragment: CreateGoalFragment, val kind: Int) : Observer<String> {
    override fun onChanged(value: String) {
        val noError = value == fragment.emptyNameKey
        fragment.setNameError(if (noError) fragment.noError else value, noError)
    }
}

/** Takes the amount's validity into the form and recomputes the submit button. */
class EnabledObserver(val fragment: CreateGoalFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.formValid = value
        fragment.updateSubmitButton()
    }
}

/** Moves focus to the amount field when the view model asks for it. */
class FocusObserver(val fragment: CreateGoalFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.amountInput.requestFocus()
        }
    }
}

/** Submit: hands the goal name and amount back to the opening screen and returns to it. */
class SubmitClickListener(val fragment: CreateGoalFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.parentFragmentManager.setFragmentResult(
            "triangle_create_goal",
            bundleOf(
                "triangle_goal_name" to fragment.binding.goalNameInput.text.toString(),
                "triangle_goal_amount" to (fragment.binding.amountInput.text.toString().toIntOrNull() ?: 0)
            )
        )
        fragment.findNavController().popBackStack()
    }
}
