/*
 * Lays out the notification-permission onboarding page as a padded, full-size column: an
 * illustration, a step caption, a headline and a description, then a Next button pinned to the
 * bottom. The page keeps no state. Its only interaction is the button, which calls the onNextClick
 * supplied by the caller. Every visible element carries a testTag so UI tests can find it, and the
 * button label comes from NotificationPermissionComposables.
 */
package app.notificationpermission

import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.captionText
import app.compose.semantics.headline1Text
import ca.renlerix.app.splash_screen.VerticalSpacer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun NotificationPermissionPage(
    onNextClick: () -> Unit
) {
    // fillMaxSize gives the column a bounded height, which the weighted Spacer below needs in
    // order to push the button down.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(Spacing.MEDIUM_40, Modifier)

        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(
                id = R.drawable.ic_signin_notification_permission_page_image
            ),
            contentDescription = null,
            modifier = Modifier.testTag("notificationPermissionPageImage")
        )

        VerticalSpacer(Spacing.MEDIUM_24, Modifier)

        // Bottom padding, not a spacer, separates the caption from the headline, and the column's
        // horizontal alignment centres it.
        captionText(
            text = stringResource(
                id = R.string.signin_notification_permission_page_step
            ),
            modifier = Modifier
                .padding(bottom = Spacing.TINY_8.space)
                .testTag("notificationPermissionPageStepNumber"),
            color = colorResource(
                R.color.white
            )
        )

        headline1Text(
            text = stringResource(
                id = R.string.signin_notification_permission_txt_title
            ),
            modifier = Modifier
                .padding(bottom = Spacing.SMALL_16.space)
                .testTag("notificationPermissionPageHeader"),
            textAlign = TextAlign.Center,
            color = colorResource(
                R.color.scblack
            )
        )

        // TextAlign.Center centres each line of a multi-line description, while the column's
        // alignment only centres the text block as a whole.
        bodyText(
            text = stringResource(
                id = R.string.signin_notification_permission_txt_desc
            ),
            modifier = Modifier.testTag("notificationPermissionPageDesc"),
            textAlign = TextAlign.Center,
            color = colorResource(
                R.color.scblack
            )
        )

        // weight(1f) takes all the leftover height, so the button stays at the bottom however long
        // the texts above are.
        Spacer(modifier = Modifier.weight(1f))

        // RoundedCornerShape(20) is a percentage of the shorter side, so with the 50.dp height the
        // corners get a 10.dp radius.
        Button(
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(50.dp)
                .testTag("notificationPermissionPageNextButton"),
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(
                    R.color.scblue
                )
            ),
            content = NotificationPermissionComposables.buttonContentLambda
        )

        // Fixed gap below the button, added on top of the column's 16.dp padding.
        Spacer(
            modifier = Modifier
                .height(Spacing.MEDIUM_24.space)
        )
    }
}
