/*
 * Builds the body of a decline popup as a composable lambda. The body is a white rounded box
 * holding a header, a description and a close label aligned to the right. The caller passes string
 * resource ids and a close callback. The ids are resolved only when the returned lambda is
 * composed, not when declinePopupContent is called.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.termscondition.R
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.buttonText
import app.ui.typography.AppTextComponents.headline1BodyFontSemantic

/**
 * Returns the content instead of emitting it, so the caller decides where and when it is composed.
 * Each tap on the close label invokes onCloseClicked.
 */
internal fun declinePopupContent(
    headerResId: Int,
    descriptionResId: Int,
    closeLabelResId: Int,
    onCloseClicked: () -> Unit,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(Spacing.MEDIUM_24.space)
            )
            .padding(Spacing.MEDIUM_24.space)
    ) {
        // Children stack top to bottom in declaration order: header, then description, then the
        // close row.
        Column {
            headline1BodyFontSemantic(
                stringResource(id = headerResId),
                Modifier
                    .fillMaxWidth()
                    .testTag("declinePopupHeader"),
                color = colorResource(id = R.color.popup_text).value,
                fontWeight = 3
            )

            // Vertical padding of SMALL_16 separates the description from the header above and
            // from the close row below.
            bodyText(
                text = stringResource(id = descriptionResId),
                modifier = Modifier
                    .padding(vertical = Spacing.SMALL_16.space)
                    .testTag("declinePopupDesc"),
                color = colorResource(id = R.color.popup_text)
            )
            // A full-width row with Arrangement.End pushes the close label to the right edge.
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Only this label is clickable. The test tags on the header, the description and
                // this label let UI tests find each element.
                buttonText(
                    text = stringResource(id = closeLabelResId),
                    modifier = Modifier
                        .clickable(onClick = { onCloseClicked() })
                        .testTag("declinePopupCloseButton"),
                    color = Color.Red
                )
            }
        }
    }
}
