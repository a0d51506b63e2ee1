package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.termscondition.R
import app.compose.semantics.buttonText

// Label shown inside the outlined button.
internal fun outlinedButtonLabelContent(): @Composable RowScope.() -> Unit = {
    buttonText(
        text = stringResource(id = R.string.privacy_policy),
        color = colorResource(id = R.color.cmn_grad),
    )
}
