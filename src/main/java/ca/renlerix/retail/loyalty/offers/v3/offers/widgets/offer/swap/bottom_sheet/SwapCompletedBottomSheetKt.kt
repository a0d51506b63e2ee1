/*
 * Shows a modal bottom sheet for a completed swap, plus a success layout with one or two buttons.
 * SwapCompletedBottomSheet holds one sheet state and one coroutine scope, expands the sheet once
 * on entry, and passes uiState, the title, scope, state and hasSecondaryAction to
 * SwapBottomSheetContent, which draws the body. A dismiss request hides the sheet before calling
 * onClose. SwapSuccessContent keeps no state and reports taps through its two callbacks.
 */
@file:JvmName("SwapCompletedBottomSheetKt")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import typography.BodyText
import app.ui.typography.Spacing
import typography.TitleText
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwapCompletedBottomSheet(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    title: String?,
    hasSecondaryAction: Boolean,
    onClose: () -> Unit,
) {
    // skipPartiallyExpanded makes expand() go straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        // The sheet may not be hidden by gestures; it is only hidden from code.
        confirmValueChange = { it != SheetValue.Hidden },
    )
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the sheet is expanded once when it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        coroutineScope.launch { sheetState.expand() }
    }
    // The content gets title.orEmpty(), so a null title reaches SwapBottomSheetContent as a
    // non-null String. Only the top corners are rounded, and the sheet window inherits its secure
    // flag from the parent window.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // onClose runs only after hide() returns, so the slide-out finishes first; if the
                // scope is cancelled during the hide, onClose is never called.
                sheetState.hide()
                onClose()
            }
        },
        sheetState = sheetState,
        containerColor = colorResource(id = 2131100246),
        shape = RoundedCornerShape(topStart = Spacing.SMALL_20.space, topEnd = Spacing.SMALL_20.space),
        properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit), content = {
            with(SwapBottomSheetContent(uiState, title.orEmpty(), coroutineScope, sheetState, hasSecondaryAction)) { invoke() }
        })
}

@Composable
fun SwapSuccessContent(
    onClick: () -> Unit,
    onDoneClicked: () -> Unit,
    hasSecondaryAction: Boolean,
) {
    // navigationBarsPadding comes before the Spacing.SMALL_16 padding, so the content first clears
    // the system navigation bar and then gets its own inset.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(Color.White)
            .navigationBarsPadding()
            .padding(Spacing.SMALL_16.space),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Spacing.SMALL_20.space))
        val imageSize = 150.dp
        // Size.ORIGINAL has Coil decode the drawable at full resolution, and ImageDecoderDecoder
        // decodes through Android's ImageDecoder, which handles animated images; the result is
        // then fitted into the fixed 150.dp box. A null contentDescription makes accessibility
        // services skip the image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(R.drawable.ic_loyalty_copperbltplat_lg)
                .decoderFactory(ImageDecoderDecoder.Factory()).size(Size.ORIGINAL).build(),
            contentDescription = null,
            modifier = Modifier.size(imageSize),
        )
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        TitleText(
            text = stringResource(
                R.string.loyalty_swap_success_header,
            ), modifier = Modifier.testTag("swapSuccessHeader")
        )
        Spacer(modifier = Modifier.height(20.dp))
        BodyText(
            text = stringResource(R.string.loyalty_swap_success_description),
            modifier = Modifier
                .padding(horizontal = Spacing.SMALL_16.space)
                .testTag("swapSuccessDescription"),
            textAlign = TextAlign.Center,
            color = colorResource(id = 2131100235),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // This is the Material Button, not the Material3 one, so the red fill is set through
        // backgroundColor; the label comes from DoneButtonContentHolder.
        Button(
            onClick = onDoneClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Red,
            ),
            content = DoneButtonContentHolder.content,
        )
        // The 8.dp spacer is always added, so when hasSecondaryAction is false the column ends
        // with this gap.
        Spacer(modifier = Modifier.height(8.dp))
        if (hasSecondaryAction) {
            // Passes onClick, not onDoneClicked, so this button triggers the caller's other
            // action.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(10.dp),
                content = ButtonContentHolder.starOverContent,
            )
        }
    }
}
