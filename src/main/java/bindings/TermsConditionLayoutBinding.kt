package bindings

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttRejectButton

/**
 * Holds the terms layout root with its accept and reject buttons and the terms text view.
 */
class TermsConditionLayoutBinding(
    private val rootView: LinearLayout,
    val acceptButton: CttButton,
    val rejectButton: CttRejectButton,
    val textView: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
