/*
 * Defines the OK label content for an error button, as body text in the error button text color.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyText

/**
 * The RowScope receiver fits a button content slot. The label color comes from a resource, not
 * from the button.
 */
internal val buttonLabelContent: @Composable (RowScope.() -> Unit) = {
    bodyText(stringResource(R.string.ok), color = colorResource(R.color.error_button_text))
}
