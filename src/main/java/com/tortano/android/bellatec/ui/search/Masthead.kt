/*
 * Draws a 50dp white header row with a logo on the left and a date range with a language label on
 * the right. The row fades and expands in, and fades and shrinks out, as its visibility changes.
 * Visibility, the fallback logo and the committed filters come from SearchViewModel flows
 * collected as Compose state. The style override and screen facts come from composition locals. In
 * portrait, the view model's page collector drives isShowingMasthead, so the header follows
 * whether the first page is showing.
 */
package com.tortano.android.bellatec.ui.search

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.tortano.android.bellatec.Language
import com.tortano.android.bellatec.data.FilterState
import com.tortano.android.bellatec.ui.LocalFlyerStyle
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import com.tortano.android.bellatec.utils.formatDateAndLanguage
import java.time.LocalDate

@Composable
fun Masthead(
    startDate: LocalDate,
    endDate: LocalDate,
    language: Language,
    viewModel: SearchViewModel = viewModel()
) {
    val configuration = LocalConfiguration.current
    val isShowingMasthead by viewModel.isShowingMasthead.collectAsState()
    val filterState by viewModel.filterState.collectAsState()
    val publication by viewModel.selectedPublication.collectAsState()

    // Width in dp picks the date font size: 411 gives 13.sp, while exactly 400 or a narrower 360
    // gives 11.sp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val flyerStyle = LocalFlyerStyle.current

    // In portrait the masthead hides while filtering or when scrolled away
    val isVisible = when {
        // Outside portrait, or whenever the style disables the masthead, this branch returns the
        // inverse of isDisabled. Landscape with the masthead enabled gives true, and a disabled
        // masthead gives false in any orientation. Only portrait with an enabled masthead falls
        // through to the view model check.
        configuration.orientation != Configuration.ORIENTATION_PORTRAIT || flyerStyle.masthead.isDisabled -> flyerStyle.masthead.isDisabled.not()
        else -> isShowingMasthead && filterState == FilterState()
    }

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // A logo set in the flyer style wins; otherwise the selected publication's logoUrl is
            // used, and with neither the model is null. Height is capped at 32dp so it fits the
            // 34dp left inside the 50dp row after 8dp of top and bottom padding.
            AsyncImage(
                model = flyerStyle.masthead.logo
                    ?: publication?.attributes?.logoUrl,
                contentDescription = "Logo Image",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .heightIn(max = 32.dp)
                    .width(120.dp)
                    .padding(end = 4.dp)
            )
            // The weighted spacer takes all leftover width, so the date text sits at the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // Allows at most two lines, so a long date and language string wraps rather than
            // growing past the fixed row height.
            Text(
                text = formatDateAndLanguage(language, startDate, endDate),
                modifier = Modifier.align(Alignment.CenterVertically),
                maxLines = 2,
                style = TextStyle(
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.Normal,
                    fontSize = if (screenWidth > 400) 13.sp else 11.sp
                )
            )
        }
    }
}

/**
 * Both previews get a default SearchViewModel, so its flows hold their initial values: the
 * masthead flag is true, the filters are default and there is no publication.
 */
@Preview
@Composable
private fun MastheadPreview() {
    BellaTecTheme {
        Masthead(
            startDate = LocalDate.of(2023, 11, 7),
            endDate = LocalDate.of(2023, 11, 14),
            language = Language.FRENCH
        )
    }
}

@Preview
@Composable
private fun MastheadEnglishPreview() {
    BellaTecTheme {
        Masthead(
            startDate = LocalDate.of(2023, 10, 31),
            endDate = LocalDate.of(2023, 11, 6),
            language = Language.ENGLISH
        )
    }
}
