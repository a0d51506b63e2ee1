/*
 * Renders the offer details screen in Compose. A Scaffold holds a scrolling body built from the
 * state's offer tile and screen type, a fixed call-to-action bar below it, and a full-size loader
 * drawn on top while the state asks for one. The status line and the CTA style both come from the
 * screen type plus either the swap status or the weekly offer status, so the same tile reads
 * differently on each screen. Taps are not handled here: they become OfferAction events passed to
 * the caller's action callback. The state must already hold a non-null offer tile and screen type
 * when the content composes.
 */
@file:JvmMultifileClass
@file:JvmName("OfferDetailsKt")

package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo
import androidx.compose.runtime.currentComposer
import coil.compose.AsyncImage
import components.ActionRow as InfoRow
import offeraction.OfferDetailEvent as OfferAction
import app.offers.ui4.OfferActionButton as OfferCtaButton
import app.offers.ui4.OfferCtaButton as OfferCtaLabel
import app.offer.OfferButtonStyle as OfferCtaStyle
import app.offer.GrayscaleFilter
import app.offers.ui2.OfferDisplayHelper
import ca.renlerix.retail.compose.components.clickableNoRipple
import offers.state.OfferDetailViewState as OfferDetailsState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapStatus
import app.offerlist.OfferStatus as WeeklyOfferStatus
import design.BodyText
import design.TitleText as HeaderText
import app.ui.typography.Spacing
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.LottieAnimationBox.lottieAnimationBox as OffersLoader

/**
 * Fills the available area with the loader animation. The empty click handler takes the taps, so
 * the content underneath cannot be pressed while the loader shows.
 */
@Composable
fun OfferDetailsPlaceholder() {
    Box {
        OffersLoader(
            Modifier
                .align(Alignment.Center)
                .fillMaxHeight()
                .fillMaxWidth()
                .clickable(onClick = {}),
            Alignment.Center
        )
    }
}

/**
 * Actionable tiles get a pressable button that sends OfferCtaClicked with the tile. Other tiles
 * get OfferCtaLabel in the same style, with no click handling.
 */
@Composable
fun OfferCtaSection(
    offerTile: OfferTile,
    action: (OfferAction) -> Unit,
    offerCTAStyle: OfferCtaStyle
) {
    if (offerTile.isActionable)
        OfferCtaButton(offerCtaStyle = offerCTAStyle, onCtaClicked = { action(OfferAction.OfferCtaClicked(offerTile)) })
    else
        OfferCtaLabel(offerCTAStyle)
}

/**
 * Needs a non-null weeklyInfo, and the !! throws without one. The status text in
 * OfferDetailsContent instead treats a null weeklyInfo as an empty title.
 */
@Composable
fun WeeklyOfferCta(
    offerTile: OfferTile,
    action: (OfferAction) -> Unit
) {
    val weeklyInfo: WeeklyInfo = offerTile.weeklyInfo!!
    // Example: ACTIVATED with the banner's shopNow flag set gives ShopNow; without the flag it
    // gives Activated. The when has no else, so a new enum status stops compilation here until it
    // is mapped.
    val style = when (weeklyInfo.weeklyOfferStatus) {
        WeeklyOfferStatus.ACTIVATE -> OfferCtaStyle.Activate
        WeeklyOfferStatus.ACTIVATED -> if (offerTile.banner.shopNow) OfferCtaStyle.ShopNow else OfferCtaStyle.Activated
        WeeklyOfferStatus.REDEEMED -> OfferCtaStyle.Redeemed
    }

    // Only the button gets an explicit height; the label keeps its own size. Weekly taps go out as
    // WeeklyOfferCtaClicked, not OfferCtaClicked.
    if (offerTile.isActionable)
        OfferCtaButton(
            modifier = Modifier.height(Spacing.MEDIUM_50.space),
            offerCtaStyle = style,
            onCtaClicked = { action(OfferAction.WeeklyOfferCtaClicked(offerTile)) }
        )
    else
        OfferCtaLabel(style)
}

/**
 * Reads state.value during composition, so each new state recomposes the whole screen. The
 * caller's modifier, which carries the Scaffold padding, goes only to the scrolling column and not
 * to the outer one.
 */
@Composable
fun OfferDetailsContent(
    state: State<OfferDetailsState>,
    modifier: Modifier,
    action: (OfferAction) -> Unit
) {

    val context = LocalContext.current

    // Starts collapsed each time this composable enters composition. It survives recomposition but
    // not a configuration change, because remember is used rather than rememberSaveable.
    val expandTerms = remember { mutableStateOf(false) }

    // Together with the screenType assertion below, this makes composition throw if the state
    // arrives without a tile or a screen type.
    val offerTile = state.value.offerTile!!
    val swapInfo = offerTile.swapInfo
    val screenType: ScreenType = state.value.screenType!!

    // Grey tiles draw their image through the grayscale filter. None passes null, which leaves the
    // image as loaded.
    val offerBackgroundEmpty = when (offerTile.colorFilter) {
        ColorFilter.Grey -> GrayscaleFilter.grayscaleFilter
        ColorFilter.None -> null
    }

    // Example: WeeklyOffers with status REDEEMED gives the activated-this-week string.
    // WeeklyOffers with no weeklyInfo gives an empty status title.
    val offerStatusText: String = when (screenType) {
        ScreenType.ValleNex -> {
            // A swap offer opened from outside the offers screen may come without swapInfo: like the CTA branch
            // further down, a null status reads as unavailable.
            when (swapInfo?.status) {
                SwapStatus.GET_OFFER, SwapStatus.SWAP -> stringResource(R.string.loyalty_offers_token_available)
                SwapStatus.SWAP_UNAVAILABLE, null -> stringResource(R.string.loyalty_offers_token_redeemed)
            }
        }
        // Always reads as available here, whatever swapInfo holds.
        ScreenType.SwapInProgress -> stringResource(R.string.loyalty_offers_token_available)
        ScreenType.WeeklyOffers -> when (offerTile.weeklyInfo?.weeklyOfferStatus) {
            WeeklyOfferStatus.ACTIVATE -> stringResource(R.string.loyalty_offers_status_weekly_reserve)
            WeeklyOfferStatus.ACTIVATED -> if (offerTile.banner.shopNow) stringResource(R.string.loyalty_offers_status_instore_activated) else stringResource(R.string.loyalty_offers_status_activated)
            WeeklyOfferStatus.REDEEMED -> stringResource(R.string.loyalty_offers_status_instore_activated_this_week)
            null -> ""
        }
    }
    // May be null. It becomes the title of the second row as is.
    val expiryText: String? = OfferDisplayHelper.getExpiryText(context, offerTile.expiryStatus)

    Column(modifier = Modifier.background(colorResource(2131100434))) {
        // weight(1f) gives this column all the height left over after the divider and the CTA box.
        // That keeps the CTA pinned at the bottom while the body scrolls.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // FillWidth scales the image to the full width, and the height follows its aspect
            // ratio.
            AsyncImage(
                model = offerTile.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickableNoRipple {}
                    .testTag("offerDetailsImage"),
                contentScale = ContentScale.FillWidth,
                colorFilter = offerBackgroundEmpty
            )

            // The status text chosen above sits beside a badge built from the same tile.
            InfoRow(
                modifier = Modifier.padding(Spacing.SMALL_16.space),
                title = offerStatusText,
                leadingContent = {},
                trailingContent = { OfferBadge(offerTile)() }
            )

            Divider(
                modifier = Modifier
                    .height(Spacing.TINY_1.space)
                    .padding(horizontal = Spacing.SMALL_16.space)
            )

            // The expiry text is the title and the offer title is the subtitle, so the expiry line
            // is the one shown as title.
            InfoRow(
                modifier = Modifier.padding(Spacing.TINY_8.space),
                subtitle = offerTile.title,
                title = expiryText,
                leadingContent = {},
                icon = { OfferImageContent(offerTile).invoke(currentComposer, 0) }
            )

            // The testTag strings here and on the other elements are the names UI tests look them
            // up by.
            HeaderText(
                text = stringResource(2132019322),
                modifier = Modifier
                    .padding(horizontal = Spacing.SMALL_16.space)
                    .testTag("offerDetailsHeader"),
                color = colorResource(2131100027)
            )

            BodyText(
                text = offerTile.description,
                modifier = Modifier
                    .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_4.space)
                    .testTag("offerDetailsDescription"),
                color = colorResource(2131100145)
            )

            Column(modifier = Modifier.padding(Spacing.SMALL_16.space)) {
                // The terms header and its expanded body share one bordered, rounded box, so the
                // border grows with the expansion.
                Column(
                    modifier = Modifier
                        .border(
                            BorderStroke(Spacing.TINY_1.space, Color.LightGray),
                            RoundedCornerShape(Spacing.SMALL_16.space)
                        )
                        .padding(horizontal = Spacing.SMALL_16.space)
                ) {
                    // Tapping the terms row toggles the expanded terms section
                    InfoRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .clickableNoRipple { expandTerms.value = !expandTerms.value }
                            .testTag("offerDetailsTermsAndCondition"),
                        title = stringResource(2132019261),
                        trailingContent = {
                            Icon(
                                imageVector = if (expandTerms.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = null
                            )
                        }
                    )

                    // The terms content composes only while expanded, animated in and out, and
                    // receives this AnimatedVisibility scope.
                    AnimatedVisibility(visible = expandTerms.value) {
                        TermsAndConditionsContent(offerTile)(this)
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))
        }

        Divider()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.SMALL_16.space),
            contentAlignment = Alignment.Center
        ) {
            // SwapInProgress copies the tile with isActionable false, so only the Swap label
            // appears and no event can fire. ValleNex maps GET_OFFER to GetOffer and SWAP to Swap.
            // Any other status, including a missing swapInfo, maps to SwapUnavailable.
            when (screenType) {
                ScreenType.SwapInProgress -> OfferCtaSection(
                    offerTile.copy(isActionable = false),
                    action,
                    OfferCtaStyle.Swap
                )
                ScreenType.ValleNex -> OfferCtaSection(
                    offerTile,
                    action,
                    when (swapInfo?.status) {
                        SwapStatus.GET_OFFER -> OfferCtaStyle.GetOffer
                        SwapStatus.SWAP -> OfferCtaStyle.Swap
                        else -> OfferCtaStyle.SwapUnavailable
                    }
                )
                ScreenType.WeeklyOffers -> WeeklyOfferCta(
                    offerTile, action
                )
            }
        }
    }
}

/**
 * onCancelClicked is only handed on to the top bar. The snackbar host reads the same state object
 * as the content.
 */
@Composable
fun OfferDetailsScaffold(
    onCancelClicked: (Unit) -> Unit,
    action: (OfferAction) -> Unit,
    state: State<OfferDetailsState>
) {

    // The Scaffold background sits behind the content column, which paints its own background
    // colour on top.
    val backgroundColor = colorResource(R.color.white)

    Scaffold(
        topBar = { OfferDetailsErrorContent(onCancelClicked).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHostContent(state)(it) },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        OfferDetailsContent(
            state,
            Modifier.padding(paddingValues),
            action
        )
        // Drawn over the details while a request runs
        if (state.value.shouldShowLoader)
            // It is composed after OfferDetailsContent in the same body, so it lies above it. When
            // shouldShowLoader turns false, it leaves composition.
            OfferDetailsPlaceholder()
    }
}
