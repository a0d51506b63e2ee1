/*
 * Builds the body of a swap confirmation bottom sheet as a ColumnScope lambda. The body holds a
 * close image, a header and texts, a read-only card for offerTile, an editable card for swapTile,
 * and then confirm and cancel buttons. The close image, the editable card and the cancel button
 * each launch sheetState.hide in scope and call onDismiss once that job ends. Cancel also calls
 * onCancel after that. Confirm calls onConfirm alone and does not touch sheetState.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.swapCard
import app.ui.typography.Spacing
import app.compose.semantics.bodyBoldText
import app.compose.semantics.headline6Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.offers.ui2.OfferDisplayHelper

@OptIn(ExperimentalMaterial3Api::class)
internal fun SwapBottomSheetContent2(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    offerTile: OfferTile,
    swapTile: OfferTile,

    onConfirm: () -> Unit,
    onCancel: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier

    Column(
        modifier = modifier.padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space),
    ) {
        // Every modifier chain starts again from the plain Modifier held in modifier, so padding
        // or alignment set on one child never carries over to the next.
        Spacer(modifier = modifier.height(Spacing.MEDIUM_24.space))
        // The close image sits at the end edge of the column. hide is a suspending call, so the
        // click handler needs scope to launch it. invokeOnCompletion fires once the launched job
        // ends, including when it is cancelled or fails, so onDismiss still runs if the hide
        // animation is interrupted.
        Image(
            painter = painterResource(R.drawable.ic_swap_confirmation),
            contentDescription = null,
            modifier = modifier
                .align(Alignment.End)
                .clickable {
                    // Hide the sheet first, then report the dismissal
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                },
        )

        // The header is centred, while the texts below keep the column's default start alignment;
        // the test tags give UI tests a fixed handle on each text.
        headline6Text(
            text = stringResource(R.string.swap_confirmation_header),
            modifier = modifier
                .align(Alignment.CenterHorizontally)
                .testTag("swapConfirmationHeader")
        )

        Spacer(modifier = modifier.height(Spacing.MEDIUM_24.space))
        bodyBoldText(
            text = stringResource(R.string.swap_confirmation_description),
            modifier = modifier
                .testTag("swapConfirmationDescription"),
            color = colorResource(R.color.grey_dark)
        )
        Spacer(modifier = modifier.height(Spacing.TINY_8.space))
        // The first card shows offerTile read-only, with its icon looked up from bannerType; no
        // edit flag or onEdit is passed to it.
        swapCard(
            imageResId = OfferDisplayHelper.getBannerIcon(offerTile.bannerType),
            description = offerTile.description,
        )

        Spacer(modifier = modifier.height(Spacing.MEDIUM_24.space))
        bodyBoldText(
            text = stringResource(R.string.swap_card_description),
            modifier = modifier
                .testTag("swapCardDescription"),
            color = colorResource(R.color.grey_dark)
        )
        Spacer(modifier = modifier.height(Spacing.TINY_8.space))
        // Only this second card can be edited. Tapping it closes the sheet like the
        // close image does and reports no confirmation.
        swapCard(
            imageResId = OfferDisplayHelper.getBannerIcon(swapTile.bannerType),
            description = swapTile.description,
            editable = true,
            onEdit = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
        )

        Spacer(modifier = modifier.height(Spacing.MEDIUM_32.space))
        // Confirm reports only onConfirm and neither hides the sheet nor calls onDismiss.
        // RoundedCornerShape(20) takes a percentage of the shorter side, so on this 50.dp-tall
        // full-width button each corner has a 10.dp radius.
        Button(
            onClick = { onConfirm.invoke() },
            modifier = modifier
                .fillMaxWidth()
                .height(50.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.lavender_blue),
            ),
            shape = RoundedCornerShape(20),
        ) {
            bodyBoldText(
                text = stringResource(R.string.offer_card_button_swap_confirmation),
            )
        }

        Spacer(modifier = modifier.height(Spacing.SMALL_16.space))
        TextButton(
            onClick = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // Both callbacks run in this order after the hide job ends, so cancel reports
                    // a dismissal and then the cancel itself, while the close image and the edit
                    // card report only the dismissal.
                    onDismiss()
                    onCancel.invoke()
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(20),
            border = BorderStroke(1.dp, colorResource(R.color.lavender_blue))
        ) {
            bodyBoldText(
                text = stringResource(R.string.cancel)
            )
        }
        Spacer(modifier = modifier.height(Spacing.MEDIUM_56.space))
    }
}
