/*
 * Marks a node as a button and uses the string passed as testTag as its accessibility content
 * description; no test-tag property is set here.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

// Semantics block applied to a node with the given text.
@Suppress("unused")
class SemanticsTagLambda(private val testTag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.role = Role.Button
        semanticsPropertyReceiver.contentDescription = testTag
    }
}
