package ca.renlerix.bank.dashboard.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.b
import androidx.compose.ui.semantics.e

// Semantics block applied to a node with the given text.
@Suppress("unused")
class SemanticsTagLambda(private val testTag: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Called once per semantics pass, and the two receiver calls always run in this order.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.e(0)
        semanticsPropertyReceiver.b(testTag)
    }
}
