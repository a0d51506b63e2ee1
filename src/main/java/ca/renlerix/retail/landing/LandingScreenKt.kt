/*
 * Draws a black full-screen landing layout: a carousel pager that advances itself, page
 * indicators, two sign-in buttons and a "join now" line whose tapped span asks for account
 * creation. Every user choice is passed to LandingViewModel.onEvent as a LandingAction rather than
 * handled here, so what happens next depends on whoever collects the view model's events. Two
 * remembered values tie the effects together: the time of the last user swipe, written by one
 * effect and read by the auto-slide loop, and a flag that marks scrolls the loop started itself.
 */
package ca.renlerix.retail.landing

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import app.pager.ui.LandingPageContent
import app.pager.ui.LandingPageIndicators
import kotlinx.coroutines.delay

@Composable
fun LandingScreen(
    viewModel: LandingViewModel
) {
    // The page count is read through a lambda, so the pager follows the size of carouselItems;
    // with four items the pages are 0 to 3.
    val pagerState = rememberPagerState(pageCount = { viewModel.carouselItems.size })
    // Zero means the user has not swiped yet, which the auto-slide loop treats as idle.
    var lastUserInteractionTime by remember { mutableLongStateOf(0L) }
    // True only while the loop's own animateScrollToPage runs, so the scroll it causes is not
    // mistaken for a user swipe.
    var isAutoSliding by remember { mutableStateOf(false) }

    // Track user interactions (touch/swipe)
    LaunchedEffect(pagerState.isScrollInProgress) {
        // The effect restarts each time isScrollInProgress flips, and only the start of a scroll
        // the loop did not begin stamps the time.
        if (pagerState.isScrollInProgress && !isAutoSliding) {
            lastUserInteractionTime = System.currentTimeMillis()
        }
    }

    // Auto-sliding logic
    LaunchedEffect(Unit) {
        delay(3000) // Initial delay before auto-sliding begins
        // The loop runs until the composable leaves composition, when LaunchedEffect cancels the
        // coroutine at its next suspension point.
        while (true) {
            val currentTime = System.currentTimeMillis()
            val timeSinceLastInteraction = currentTime - lastUserInteractionTime

            // Slides when no swipe has happened or at least 5000 ms have passed since the last
            // one; a swipe at t=10000 blocks sliding until t=15000, checked in 100 ms steps.
            if (
                lastUserInteractionTime <= 0L || timeSinceLastInteraction >= 5000
            ) { // 5 seconds of inactivity
                // Wraps after the last page: with four items, page 3 goes to 0 and any other page
                // goes to currentPage + 1.
                val nextPage = if (pagerState.currentPage < viewModel.carouselItems.size - 1) pagerState.currentPage + 1 else 0
                isAutoSliding = true
                // Suspends until the 300 ms animation ends, so the flag stays set for the whole
                // programmatic scroll.
                pagerState.animateScrollToPage(
                    page = nextPage,
                    animationSpec = tween(
                        durationMillis = 300, // Animation duration
                        delayMillis = 0, // No delay
                        easing = FastOutSlowInEasing
                    )
                )
                isAutoSliding = false
                // Together with the 300 ms animation, pages change about every 3.3 seconds while
                // the user stays idle.
                delay(3000) // Wait before next slide
            } else {
                delay(100) // Check every 100ms
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Black,
                shape = RectangleShape
            )
            .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // weight(1f) gives the pager all the height left over after the indicators, buttons and
        // spacers.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            LandingPageContent(viewModel.carouselItems[page])
        }

        // Pager Indicator
        LandingPageIndicators(
            pagerState = pagerState,
            sizeIndicators = viewModel.carouselItems.size
        )

        Spacer(
            modifier = Modifier.height(Spacing.MEDIUM_40.space)
        )

        // Card login button
        Button(
            onClick = { viewModel.onEvent(LandingAction.MastercardSignIn) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .testTag("signInToMasterCard"),
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.white)
            )
        ) {
            Text(text = stringResource(R.string.txt_land_sign_in_mastercard))
        }

        Spacer(
            modifier = Modifier.height(Spacing.SMALL_16.space)
        )

        // Loyalty login button
        OutlinedButton(
            onClick = { viewModel.onEvent(LandingAction.RewardsSignIn) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .testTag("signInToTriangle"),
            shape = RoundedCornerShape(20),
            border = BorderStroke(
                width = 1.dp,
                color = colorResource(
                    R.color.white
                )
            )
        ) {
            Text(text = stringResource(R.string.txt_land_sign_in_loyalty))
        }

        Spacer(
            modifier = Modifier.height(Spacing.SMALL_16.space)
        )

        // Join now section
        val joinNowTexts = buildAnnotatedString {
            // The string is rebuilt on every recomposition because it reads string and color
            // resources inside composition.
            append(stringResource(R.string.txt_land_join_now))
            append(" ")
            val signUpText = stringResource(R.string.txt_land_sign_up)
            withStyle(
                style = SpanStyle(
                    color = colorResource(R.color.white)
                )
            ) {
                // The sign-up part is tagged so that taps on it can be recognized
                pushStringAnnotation(tag = signUpText, annotation = signUpText)
                // No pop follows, so the annotation runs to the end of the string, which here is
                // exactly the sign-up text because nothing is appended after it.
                append(signUpText)
            }
        }

        // onClick looks up annotations at the tapped character offset; only taps inside the
        // sign-up span find one, so taps on the join-now prefix or the space do nothing.
        ClickableText(
            style = TextStyle(color = colorResource(R.color.brand_ctt_blue_dark)),
            text = joinNowTexts,
            maxLines = 3,
            modifier = Modifier
                .testTag("joinNowLink"),
            onClick = { offset ->
                joinNowTexts.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let { viewModel.onEvent(LandingAction.CreateAccount) }
            }
        )

        Spacer(
            modifier = Modifier.height(Spacing.MEDIUM_24.space)
        )
    }
}
