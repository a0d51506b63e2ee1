/*
 * Shows a full-screen column with a centred title and description from string resources at the top
 * and a full-width button at the bottom, all inside 16 dp of padding. Tapping the button calls
 * onPermissionResult and nothing else, so any permission request belongs to the caller. Each
 * element carries a test tag so UI tests can find the header, description and button.
 */
package locationpermission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ca.renlerix.app.R

/**
 * Second onboarding page: asks for location access so the nearest store can be found. The button
 * hands on to the permission request.
 */
@Composable
fun LocationPermissionPage(onPermissionResult: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.signin_location_permission_txt_title),
            modifier = Modifier.padding(top = 40.dp, bottom = 16.dp).testTag("locationPermissionPageHeader"),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.signin_location_permission_txt_desc),
            modifier = Modifier.testTag("locationPermissionPageDesc"),
            textAlign = TextAlign.Center,
        )
        // A weight of 1 takes all the height the column has left, which pushes the button to the
        // bottom edge however long the texts are.
        Spacer(modifier = Modifier.weight(1f))
        // The button is 50 dp tall and as wide as the column inside its padding.
        Button(
            onClick = onPermissionResult,
            modifier = Modifier.fillMaxWidth().height(50.dp).testTag("locationPermissionPageNextButton"),
        ) {
            Text(text = stringResource(R.string.signin_location_permission_btn_next))
        }
    }
}
