/*
 * Renders the weekly offers screen: a scrolling list with optional top and bottom promotional
 * cards, a search header with swap and result-count text, and overlays pinned to the bottom.
 * WeeklyOffersScreen collects the two card flows, builds the list body through
 * WeeklyOffersListContent, and stacks the footer and the activate-all banner over the list. Click
 * and search handlers are remembered objects keyed on uiState, so they are rebuilt only when their
 * inputs change. Each promotional card logs an impression and reports SetBrazeBannerViewed to
 * uiState once its derived visibility turns true. Scrolling or tapping the list hides the soft
 * keyboard.
 */
@file:JvmName("WeeklyOffersKt")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OffersSearchBar
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.LottieAnimationBox
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.onVerticalScroll
import coil.compose.AsyncImage
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import app.ui.typography.Spacing
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.clickable
import offers.ui.state.OffersState

/**
 * The CTA and the loader are checked separately, so both can show at once. The loader Box ignores
 * the passed modifier, so the parent's TopCenter content alignment places it rather than the
 * bottom alignment.
 */
@Composable
fun WeeklyOfferBanners(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    offerState: OffersState,
    shouldShowActivateAllOffersCta: Boolean,
    modifier: Modifier
) {
    // CTA to activate all offers
    if (shouldShowActivateAllOffersCta) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .background(colorResource(R.color.appThemeFaqBackground))
                .fillMaxWidth()
                .padding(Spacing.SMALL_16.space)
        ) {
            // Keying on uiState keeps one click handler across recompositions until uiState itself
            // changes.
            OfferClickable(
                onClick = remember(uiState) { RefreshWeeklyOffersAction(uiState) }
            )
        }
    }

    // Loading indicator
    if (offerState.shouldShowLoader) {
        Box(modifier = Modifier) {
            LottieAnimationBox.lottieAnimationBox(Modifier.align(Alignment.Center).fillMaxSize(), Alignment.Center)
        }
    }
}

@Composable
fun WeeklyOfferFooter(
    enabled: Boolean,
    modifier: Modifier
) {
    // Returning early emits no UI at all, so a disabled footer takes up no space in the parent
    // Box.
    if (!enabled) return

    Box(
        modifier = modifier
            .background(colorResource(R.color.appThemeFaqBackground))
            .fillMaxWidth()
            .padding(Spacing.SMALL_16.space)
    ) {
        OfferBanner()
    }
}

@Composable
fun WeeklyOffersHeader(
    offersState: OffersState,
    swapRemainingCount: Int,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>
) {
    // Only exactly zero picks the used-up message. Any other count is formatted into the remaining
    // message, so a count of 3 shows the remaining text with 3.
    val headerText = when {
        swapRemainingCount == 0 -> {
            stringResource(R.string.lty_default_offers_common_used_swap_message)
        }

        else -> {
            stringResource(
                R.string.lty_offers_common_remaining_swap_message,
                swapRemainingCount
            )
        }
    }

    // A result count shows only when there are tiles and either a filter or a search query is
    // active. With 5 tiles and 2 filters it shows 5. With 5 tiles, no filters and an empty or null
    // query, the subtitle is empty. With no tiles it is always empty.
    val subtitle = if (offersState.offerTiles.isNotEmpty()) {
        when {
            offersState.appliedFilterCount > 0 -> {
                // Show the number of offers if there are any filters applied
                stringResource(
                    R.string.lty_offers_number_of_results,
                    offersState.offerTiles.size
                )
            }

            offersState.searchQuery.isNullOrEmpty().not() -> {
                // Show the number of offers if there's a search query
                stringResource(
                    R.string.lty_offers_number_of_results,
                    offersState.offerTiles.size
                )
            }

            else -> {
                // If there are no filters or search query applied, don't show anything
                ""
            }
        }
    } else {
        // If there are no offers, don't show anything
        ""
    }

    // The filter handler is keyed on offersState as well as uiState because it captures
    // offersState. Keying it only on uiState would leave it holding a stale offer state.
    OffersSearchBar(
        clearSearchField = offersState.clearSearchField,
        searchFieldValue = offersState.searchQuery,
        headerText = headerText,
        onPageActive = remember(uiState) { WeeklyOffersOpenAction(uiState) },
        onUpdateSearchQuery = remember(uiState) { WeeklyOffersSearchAction(uiState) },
        filterClickable = remember(offersState, uiState) { WeeklyOffersFilterAction(offersState, uiState) },
        subtitleText = subtitle,
        bannerModifier = remember(uiState) { WeeklyOfferClickHandler(uiState) },
    )
}

@Composable
fun WeeklyOffersScreen(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    offerState: OffersState,
    topCard: StateFlow<Card?>,
    bottomCard: StateFlow<Card?>
) {
    // Composition locals are read here, in composable scope, so the pointer and scroll lambdas
    // below can capture them.
    val focusManager = LocalFocusManager.current

    val offerTiles = offerState.offerTiles
    val shouldShowActivateAllOffersCta = offerState.shouldShowActivateAllOffersCta
    val shouldShowAllOffersActivated = offerState.shouldShowAllOffersActivated

    val keyboardController = LocalSoftwareKeyboardController.current

    val listState = rememberLazyListState()

    // collectAsState subscribes to each flow and recomposes when it emits. A null value means
    // there is no card to show.
    val topCardValue = topCard.collectAsState().value
    val bottomCardValue = bottomCard.collectAsState().value

    // Every scroll reported by the helper hides the keyboard, much as a tap on the list does.
    listState.onVerticalScroll(
        onScroll = { keyboardController?.hide() }
    )

    // Children of this Box draw in order, so the footer and banners paint over the list's bottom
    // edge.
    Box(
        modifier = Modifier.testTag("weeklyOffersLayout"),
        contentAlignment = Alignment.TopCenter
    ) {
        // Weekly offers list
        LazyColumn(
            modifier = Modifier
                .padding(
                    bottom = if (!shouldShowActivateAllOffersCta && !shouldShowAllOffersActivated) {
                        // No overlay is visible, so the list runs to the bottom of the Box.
                        Spacing.NONE.space
                    } else {
                        // When either bottom overlay is shown, 80 of bottom padding keeps the
                        // list's end clear of the area it covers.
                        Spacing.LARGE_80.space
                    }
                )
                .fillMaxWidth()
                .background(Color.White)
                .pointerInput(Unit) {
                    // Tapping outside a field dismisses the keyboard and focus
                    detectTapGestures(
                        onTap = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    )
                }
                .testTag("weeklyOffersList"),
            state = listState,
            content = remember(offerState, uiState, topCardValue, listState, offerTiles, bottomCardValue) {
                // The item-building object is recreated only when one of the remember keys
                // changes, including either collected card value.
                WeeklyOffersListContent(
                    topCard = topCardValue,
                    offerTiles = offerTiles,
                    bottomCard = bottomCardValue,
                    uiState = uiState,
                    offerState = offerState,
                    listState = listState
                )
            }
        )

        // Offer banner
        WeeklyOfferFooter(
            enabled = shouldShowAllOffersActivated,
            modifier = Modifier.align(Alignment.BottomCenter)
        )

        // Declared after the footer, so if both are enabled the CTA and loader draw above it.
        WeeklyOfferBanners(
            uiState = uiState,
            offerState = offerState,
            shouldShowActivateAllOffersCta = shouldShowActivateAllOffersCta,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun WeeklyOfferCard(
    card: Card,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    isTopBanner: Boolean,
    listState: LazyListState
) {
    // This tag serves both as the impression check's key and as the label that separates the two
    // banners.
    val logTag = if (isTopBanner) "topCard" else "bottomCard"

    LogCardImpression(
        card = card,
        isTopBanner = isTopBanner,
        tag = logTag,
        lazyListState = listState,
        uiState = uiState
    )

    // Any card that is not an ImageOnlyCard yields a null image model.
    val imageUrl = (card as? ImageOnlyCard)?.imageUrl

    val onClick = remember(uiState, card) { BannerClickAction(uiState, card, isTopBanner) }
    // clickable comes before padding, so the padded margin around the image also takes clicks.
    val cardModifier = Modifier
        .clickable(onClick = onClick)
        .padding(
            start = Spacing.SMALL_16.space,
            end = Spacing.SMALL_16.space,
            bottom = Spacing.SMALL_16.space
        )
        .fillMaxWidth()

    // The rounded graphics layer is remembered without keys, so one instance lasts for this card's
    // time in composition.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = cardModifier
            .graphicsLayer(remember { RoundedGraphicsLayer() })
            .clip(RoundedCornerShape(Spacing.SMALL_16.space))
            .testTag("isTopBanner-$isTopBanner"),
        contentScale = ContentScale.Crop
    )

}

/**
 * Reports a card impression tied to whether the item matching tag is seen by the list state's
 * derived check.
 */
@Composable
fun LogCardImpression(
    card: Card,
    isTopBanner: Boolean,
    tag: String,
    lazyListState: LazyListState,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>
) {
    // Derived from the list state and the item's tag
    val isVisible by remember { derivedStateOf(WeeklyItemKeyChecker(lazyListState, tag)) }

    // The effect exists in composition only while isVisible is true. If visibility drops and
    // returns, the effect re-enters composition and logs again.
    if (isVisible) {
        // Keyed on Unit, so the effect runs once per entry into composition, not on each
        // recomposition while visible.
        LaunchedEffect(Unit) {
            card.logImpression()
            uiState.setEvent(OffersAction.SetBrazeBannerViewed(isTopBanner))
        }
    }
}
