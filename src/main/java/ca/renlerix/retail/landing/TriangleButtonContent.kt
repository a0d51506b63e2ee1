/*
 * Draws the rewards sign-in button label as bold text colored from a resource.
 */
package ca.renlerix.retail.landing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyBoldText

/**
 * Label of the rewards sign-in button.
 */
@Composable
internal fun RowScope.TriangleButtonContent() {
    // UI tests match this label by the tag signInToTriangleText, and its color comes from a
    // resource rather than a fixed value like the Mastercard label's white.
    bodyBoldText(
        stringResource(id = R.string.landing_signInWithTriangle),
        modifier = Modifier.testTag("signInToTriangleText"),
        color = colorResource(id = R.color.primitive_chelitePeach900)
    )
}
