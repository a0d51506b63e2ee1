/*
 * Draws the Mastercard sign-in button label as bold white text inside the button's row.
 */
package ca.renlerix.retail.landing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyBoldText

/**
 * Label of the Mastercard sign-in button.
 */
@Composable
internal fun RowScope.MasterCardButtonContent() {
    // UI tests find this label by its test tag, and its color is fixed to white, unlike the
    // rewards label's color resource.
    bodyBoldText(
        stringResource(id = R.string.landing_signInWithMasterCard),
        modifier = Modifier.testTag("signInToMasterCardText"),
        color = Color.White
    )
}
