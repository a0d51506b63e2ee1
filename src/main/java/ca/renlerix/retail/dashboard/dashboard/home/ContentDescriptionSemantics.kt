package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Implements the semantics block function type, so an instance can be passed wherever such a block
 * is expected.
 */
class ContentDescriptionSemantics(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every node this is applied to is announced as a button.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        /** Sets the button role for accessibility. */
        semantics.role = Role.Button
        /** Sets content description for screen readers. */
        semantics.contentDescription = description
    }
}
