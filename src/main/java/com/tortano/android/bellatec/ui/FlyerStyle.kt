/*
 * Defines the style bundle a flyer screen reads from composition, plus default toggle, reset and
 * search composables. FlyerStyle groups masthead, search bar and page indicator styles, each
 * defaulting to its own Default, and LocalFlyerStyle supplies the bundle down the tree. The
 * category, discount and filter toggles share one pattern: an outlined pill that turns black with
 * white text while its panel is open or a selection exists. In that selected state the pill also
 * shows a small clear button wired to a separate callback. The reset and search composables pass
 * the caller's modifier straight through.
 */
package com.tortano.android.bellatec.ui

import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.ui.search.CustomSearchBar
import com.tortano.android.bellatec.ui.theme.Black as black
import com.tortano.android.bellatec.ui.theme.Gray as gray
import com.tortano.android.bellatec.ui.theme.White as white
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear

/**
 * As a data class, it lets copy override one part while keeping the other defaults, and two
 * bundles with equal parts compare equal.
 */
@Instrumented
data class FlyerStyle(
    val masthead: MastheadStyle = MastheadStyle.Default,
    val searchBar: SearchBarStyle = SearchBarStyle.Default,
    val pageIndicator: PageIndicatorStyle = PageIndicatorStyle.Default
) {
    companion object {
        /**
         * Built from every default parameter, so it equals FlyerStyle() and serves as the fallback
         * for LocalFlyerStyle.
         */
        val Default: FlyerStyle = FlyerStyle()
    }
}

/**
 * A static local makes every reader under a provider recompose when the provided style changes,
 * instead of tracking reads. Without a provider, FlyerStyle.Default is used.
 */
val LocalFlyerStyle = staticCompositionLocalOf { FlyerStyle.Default }

// Default Implementations
@Composable
fun DefaultCategoryToggle(
    isActive : Boolean,
    hasSelectedCategories: Boolean,
    onClear: () -> Unit,
    onToggle: () -> Unit,
){
    // One condition picks both the background and the text color, so the label stays readable in
    // either state.
    OutlinedButton(
        onClick = onToggle,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(0.5.dp, color = gray),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if(isActive || hasSelectedCategories) black else white,
        )
    ) {
        Text(
            text = stringResource(R.string.category),
            color = if(isActive || hasSelectedCategories) white else black,
            style = TextStyle(fontSize = 13.sp),
        )
        // The clear button appears only while categories are selected, and its own onClick is
        // onClear rather than onToggle.
        if (hasSelectedCategories) {
            Spacer(modifier = Modifier.size(8.dp))
            // Squeezed to 16dp so the clear icon fits inside the pill beside the label.
            TextButton(
                onClick = onClear,
                modifier = Modifier.size(16.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "Clear",
                    tint = black,
                    modifier = Modifier.background(
                        color = white,
                        shape = RoundedCornerShape(8.dp)
                    ),

                    )
            }
        }
    }
}

@Composable
fun DefaultDiscountToggle(
    isActive : Boolean,
    hasSelectedDiscount: Boolean,
    onClear: () -> Unit,
    onToggle: () -> Unit
){
    // Follows the same layout and color rules as DefaultCategoryToggle, driven by
    // hasSelectedDiscount instead.
    OutlinedButton(
        onClick = onToggle,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(0.5.dp, color = gray),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if(isActive || hasSelectedDiscount) black else white,
        ),
    ) {
        Text(
            text = stringResource(R.string.discount) ,
            color = if(isActive || hasSelectedDiscount) white else black,
            style = TextStyle(fontSize = 13.sp),
        )
        if (hasSelectedDiscount) {
            Spacer(modifier = Modifier.size(8.dp))
            TextButton(
                onClick = onClear,
                modifier = Modifier.size(16.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "Clear",
                    tint = black,
                    modifier = Modifier.background(
                        color = white,
                        shape = RoundedCornerShape(8.dp)
                    ),

                )
            }
        }
    }
}

@Composable
fun DefaultFilterToggle(
    showFilters: Boolean,
    hasFilters: Boolean,
    modifier: Modifier,
    onClearFiltersToggle: () -> Unit,
    onToggle: () -> Unit,
) {
    // The caller's modifier gets animateContentSize so the button's width animates as the clear
    // button appears or goes. Unlike the other toggles, it uses a 1dp border, 12dp horizontal
    // padding and an icon before the label.
    OutlinedButton(
        onClick = { onToggle() },
        modifier = modifier.animateContentSize(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, color = gray),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (showFilters || hasFilters) black else white,
        ),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // The icon tint follows the same open-or-filtered rule as the background, so it flips with
        // the label.
        Icon(
            painter = painterResource(R.drawable.filter_icon),
            contentDescription = "Filter Icon",
            modifier = Modifier.size(18.dp),
            tint = if (showFilters || hasFilters) white else black
        )
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = stringResource(R.string.filter),
            color = if (showFilters || hasFilters) white else black,
            maxLines = 1,
            style = TextStyle(fontSize = 12.sp),
        )
        // Inside this branch hasFilters is true, so the conditions below always pick a black icon
        // on a white background.
        if (hasFilters) {
            Spacer(modifier = Modifier.size(8.dp))
            TextButton(
                onClick = { onClearFiltersToggle() },
                modifier = Modifier.size(16.dp),

            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "Clear",
                    tint = if (showFilters || hasFilters) black else white,
                    modifier = Modifier.background(
                        color = if (showFilters || hasFilters) white else black,
                        shape = RoundedCornerShape(8.dp)
                    ),

                )
            }
        }
    }
}

@Composable
fun DefaultResetButton(
    modifier: Modifier
){

    // Has no click handler of its own; any click behavior must arrive through the modifier. It
    // uses Color.White, not the imported theme white.
    Text(
        text = stringResource(R.string.cancel) ,
        modifier = modifier,
        color = Color.White,
        style = TextStyle(fontSize = 12.sp),
    )
}

@Composable
fun DefaultSearchTextField(
    query: String,
    modifier: Modifier,
    onQueryChange: (String) -> Unit,
){

    // Forwards each query change unchanged; the field's look and input behavior come from
    // CustomSearchBar.
    CustomSearchBar(
        modifier = modifier,
        query = query,
        onQueryChange = { change -> onQueryChange(change) }
    )
}
