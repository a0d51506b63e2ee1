/*
 * Holds the Next button label for the notification-permission page as a composable lambda that is
 * passed straight to Button's content slot.
 */
package app.notificationpermission

import app.compose.semantics.buttonText
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

object NotificationPermissionComposables {
    /**
     * Runs in the button's RowScope, and the white text reads against the page's blue button
     * container.
     */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        buttonText(
            text = stringResource(
                id = R.string.signin_notification_permission_btn_title_activated
            ),
            modifier = Modifier.testTag(
                "notificationPermissionPageNextButtonText"
            ),
            color = Color.White
        )
    }
}
