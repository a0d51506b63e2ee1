package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.termscondition.R
import design.TypographyButtonText

// Label shown inside the outlined button.
internal fun outlinedButtonLabelContent(): @Composable RowScope.() -> Unit = {
    TypographyButtonText(
        text = stringResource(id = R.string.privacy_policy),
        color = colorResource(id = R.color.cmn_grad),
    )
}
