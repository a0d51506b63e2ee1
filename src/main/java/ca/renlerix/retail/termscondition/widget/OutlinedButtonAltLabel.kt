/*
 * Builds a button-label slot that renders the given string resource as caption text in the
 * on-primary colour, for buttons with a primary-coloured fill.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.termscondition.R
import app.compose.semantics.captionText

/**
 * The returned lambda must be invoked inside a RowScope, such as a button's content slot.
 */
fun OutlinedButtonAltLabel(
    @StringRes textId: Int
): @Composable RowScope.() -> Unit = {
    captionText(
        text = stringResource(textId),
        color = colorResource(R.color.colorOnPrimary)
    )
}
