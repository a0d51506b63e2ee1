/*
 * Builds a button-label slot that renders the given string resource as caption text in the primary
 * colour, for outlined buttons on a light background.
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
 * The returned lambda reads resources only when invoked inside a RowScope, not when built.
 */
fun OutlinedButtonLabel(
    @StringRes textId: Int
): @Composable RowScope.() -> Unit = {
    captionText(
        text = stringResource(textId),
        color = colorResource(R.color.colorPrimary)
    )
}
