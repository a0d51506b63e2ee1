/*
 * Inflates fragment_edit_goal and finds its views by id, grouping the four goal summary views into
 * a nested AmountSummaryBinding, so a screen reaches each view through a typed field. Build it
 * with inflate; the constructor only stores views it is handed.
 */
package ya

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ca.renlerix.app.R
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout

/** Binds fragment_edit_goal: name, icon row, amount summary, amount input and the buttons. */
class FragmentEditGoalBinding(
    private val rootView: View,
    val goalNameInput: EditText,
    val goalNameError: GenericInlineErrorLayout,
    val amountList: RecyclerView,
    val amountInclude: AmountSummaryBinding,
    val amountInput: EditText,
    val doneButton: View,
    val saveButton: CttButton,
    val cancelButton: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The goal summary: icon, progress icon, current and target amounts. */
    class AmountSummaryBinding(
        val goalIcon: ImageView,
        val progressIcon: ImageView,
        val currentAmount: TextView,
        val targetAmount: TextView
    )

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditGoalBinding {
            // Inflating with attach set to false returns the layout's own root rather than the
            // parent, so the ids below are searched inside the layout. Attaching, when asked for,
            // is done by hand afterwards.
            val root = inflater.inflate(R.layout.fragment_edit_goal, parent, false)
            // A true flag with a null parent leaves the view unattached instead of failing.
            if (attachToParent && parent != null) {
                parent.addView(root)
            }
            // findViewById returns null for an id the layout lacks. The constructor's non-null
            // parameters then make building the binding throw a NullPointerException.
            return FragmentEditGoalBinding(
                root,
                root.findViewById(R.id.goal_name_input),
                root.findViewById(R.id.goal_name_error),
                root.findViewById(R.id.amount_list),
                AmountSummaryBinding(
                    root.findViewById(R.id.goal_icon),
                    root.findViewById(R.id.progress_icon),
                    root.findViewById(R.id.current_amount),
                    root.findViewById(R.id.target_amount)
                ),
                root.findViewById(R.id.amount_input),
                root.findViewById(R.id.done_button),
                root.findViewById(R.id.save_button),
                root.findViewById(R.id.cancel_button)
            )
        }
    }
}
