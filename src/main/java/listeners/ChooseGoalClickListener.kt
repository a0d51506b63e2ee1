package listeners

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.goaltracker.choose_goal.ChooseGoalFragment

/**
 * Continue on the choose-goal screen: hands the checked icon's position (row by row, spanCount
 * to a row) back to the opening screen and returns to it. Nothing happens while no icon is checked.
 */
class ChooseGoalClickListener(val fragment: ChooseGoalFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!fragment.checked) return
        val position = fragment.selectedRow * fragment.spanCount + fragment.selectedColumn
        fragment.parentFragmentManager.setFragmentResult(
            "triangle_choose_goal",
            bundleOf("triangle_choose_goal_icon_position" to position)
        )
        fragment.findNavController().popBackStack()
    }
}
