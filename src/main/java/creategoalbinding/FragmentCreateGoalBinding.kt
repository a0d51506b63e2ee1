/*
 * Binds the goal creation form. inflate builds the layout, attaches it to the parent if asked, and
 * looks up its five views by id; getRoot returns the inflated root.
 */
package creategoalbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ca.renlerix.app.R
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout

/** Binds fragment_create_goal: name and amount inputs, the name error, the CTM amount label and submit. */
class FragmentCreateGoalBinding(
    private val rootView: View,
    val goalNameInput: EditText,
    val nameError: GenericInlineErrorLayout,
    val amountInput: EditText,
    val maxAmountText: TextView,
    val submitButton: CttButton
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCreateGoalBinding {
            // The layout is inflated with attachToParent false so that the root itself comes back,
            // and it is added below. Passing true would return the parent instead.
            val root = inflater.inflate(R.layout.fragment_create_goal, parent, false)
            // A null parent leaves the view detached even when attachToParent is true.
            if (attachToParent && parent != null) {
                parent.addView(root)
            }
            // A missing id makes findViewById return null, which fails at these non-null
            // parameters right here rather than later.
            return FragmentCreateGoalBinding(
                root,
                root.findViewById(R.id.goal_name_input),
                root.findViewById(R.id.name_error),
                root.findViewById(R.id.amount_input),
                root.findViewById(R.id.max_amount_text),
                root.findViewById(R.id.submit_button)
            )
        }
    }
}
