package app.dalvizo.pending

import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment
import kotlin.jvm.functions.Function1

class ButtonEnabledFunction(
    val fragment: MergePendingCardFragment,
) : Function1 {

    override fun invoke(p1: Any): Any {
        // A non-Boolean argument throws ClassCastException instead of leaving the button
        // unchanged.
        fragment.binding.actionButton.isEnabled = p1 as Boolean
        return kotlin.Unit
    }
}
