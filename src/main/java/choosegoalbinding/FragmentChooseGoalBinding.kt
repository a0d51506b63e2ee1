/*
 * inflate builds the layout, attaches it when asked, and looks up both child views by id once, so
 * callers read them as plain properties afterwards.
 */
package choosegoalbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ca.renlerix.app.R
import ca.renlerix.retail.common.widget.CttButton

/** Binds fragment_choose_goal: the icon grid and the continue button. */
class FragmentChooseGoalBinding(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val continueButton: CttButton
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java call FragmentChooseGoalBinding.inflate(...) directly, without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChooseGoalBinding {
            // Inflating with false returns the layout's own root rather than the parent, and the
            // parent still supplies layout params. Attaching is done by hand below.
            val root = inflater.inflate(R.layout.fragment_choose_goal, parent, false)
            if (attachToParent && parent != null) {
                parent.addView(root)
            }
            return FragmentChooseGoalBinding(root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.continue_button))
        }
    }
}
