/*
 * Composable building blocks for a store flyer details view: a filter toggle button, a header
 * description line, a full screen and a chip button. The screen observes the view model's store
 * name LiveData as Compose state, so the name row redraws whenever the value changes. Taps are
 * handed back to the caller. Back calls navigateUp(Unit), the change-store link calls
 * viewModel.onChangeStore(), and events from the embedded flyer view are passed to onEvent. Both
 * buttons hold no state of their own. The caller supplies the selected flag, and that flag decides
 * every color.
 */
package ca.renlerix.retail.flyers.flyer_details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortano.android.bellatec.BellaTec
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.ui.Event
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import com.tortano.android.bellatec.ui.FlyerStyle
import com.tortano.android.bellatec.ui.FlyerViewUI
import com.tortano.android.bellatec.ui.MastheadStyle
import com.tortano.android.bellatec.ui.SearchBarStyle
import com.tortano.android.bellatec.ui.theme.White
import app.ui.typography.Spacing
import app.compose.semantics.bodyBoldText
import app.compose.semantics.bodyText

/**
 * Selected and unselected states swap colors. When selected, the button is filled with the primary
 * dark color and its icon and label are white. When unselected, the fill is white and the icon and
 * label are primary dark. The 0.5dp border is primary dark in both states, so the outline stays
 * visible on the white fill.
 */
@Composable
fun FlyerOutlinedButton(
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,

    ) {
    val buttonColor = if (selected) colorResource(R.color.ca_renlerix_retail_flyer_primary_dark) else White
    // Content padding is set only horizontally, so vertical spacing comes from the button
    // defaults.
    OutlinedButton(
        onClick = { onClick() }, modifier = modifier,
        shape = RoundedCornerShape(16),
        border = BorderStroke(0.5.dp, colorResource(R.color.ca_renlerix_retail_flyer_primary_dark)),

        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = buttonColor
        ),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // The icon tint follows the same selected test as the background, so the icon keeps
        // contrast in both states.
        val filterIcon: Painter = painterResource(R.drawable.ca_renlerix_retail_ic_filter_flyers)
        Icon(
            painter = filterIcon,
            contentDescription = "Filter Icon",
            tint = if (selected) White else colorResource(R.color.ca_renlerix_retail_flyer_primary_dark),
            modifier = Modifier.size(18.dp)
        )

        Spacer(modifier = Modifier.size(6.dp))
        // maxLines = 1 keeps the label on one line next to the icon.
        bodyText(
            stringResource(R.string.ca_renlerix_retail_flyer_filter_button),
            color = if (selected) White else colorResource(R.color.ca_renlerix_retail_flyer_primary_dark),
            maxLines = 1
        )
    }
}

/**
 * The modifier has no default, so every caller must decide the placement and padding of this
 * description text.
 */
@Composable
fun FlyerHeaderText(modifier: Modifier) {
    bodyText(
        text = stringResource(R.string.ca_renlerix_retail_flyer_description),
        color = colorResource(R.color.ca_renlerix_retail_flyer_primary_dark),
        modifier = modifier,

    )
}

/**
 * navigateUp takes a Unit argument, which is why the back button calls it as navigateUp(Unit).
 * bellaTec, publicationJsonDto and onEvent are not used here except to be passed unchanged to
 * FlyerViewUI.
 */
@Composable
internal fun FlyerDetailsScreen(
    viewModel: FlyerDetailsViewModel,
    navigateUp: (Unit) -> Unit,
    bellaTec: BellaTec,
    publicationJsonDto: Publication.Attributes,
    onEvent: (Event) -> Unit,

    ) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.sl_store_locator), maxLines = 1) },
            navigationIcon = {
                IconButton(onClick = { navigateUp(Unit) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.content_desc_icon_back))
                }
            },
            backgroundColor = colorResource(R.color.ca_renlerix_retail_white),
        )
    },
        backgroundColor = colorResource(R.color.ca_renlerix_retail_white),
        content = { innerPadding ->
            val storeName = viewModel.storeName.observeAsState()
            Column(modifier = Modifier.padding(innerPadding)) {

                // storeName is null until the LiveData emits, and the row recomposes on each new
                // value.
                Row {
                    // A null name is shown as an empty string, so the row keeps its place before
                    // the view model has a value. Padding has no end side because the weighted
                    // spacer fills that gap.
                    bodyBoldText(
                        text = storeName.value ?: "",
                        modifier = Modifier
                            .padding(
                                start = Spacing.SMALL_16.space,
                                top = Spacing.SMALL_16.space,
                                bottom = Spacing.SMALL_16.space
                            )
                            .testTag("flyerDetailStoreName"),
                        color = colorResource(R.color.ca_renlerix_retail_text_primary),
                    )

                    // A weight of 1f takes all leftover row width, which pushes the change-store
                    // link to the end edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // The whole Box is clickable, so the label, the gap and the chevron form a
                    // single tap target. Test tags mark the link and the arrow separately for UI
                    // tests.
                    Box(
                        modifier = Modifier
                            .clickable(onClick = { viewModel.onChangeStore() })
                            .testTag("flyerDetailChangeLink")
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(Spacing.SMALL_16.space)
                        ) {
                            bodyText(
                                stringResource(R.string.ca_renlerix_retail_flyer_change_store),
                                color = colorResource(R.color.ca_renlerix_retail_flyer_primary_dark)
                            )

                            Spacer(modifier = Modifier.width(Spacing.TINY_8.space))
                            // The content description is null because the label beside the chevron
                            // already carries the meaning. The chevron comes from the common
                            // tripod resources and is tinted to match the label.
                            Image(
                                painter = painterResource(ca.renlerix.retail.common.tripod.R.drawable.ca_renlerix_retail_tripod_ic_chevron_right),
                                contentDescription = null,
                                modifier = Modifier.testTag("flyerDetailChangeArrow"),
                                colorFilter = ColorFilter.tint(colorResource(R.color.ca_renlerix_retail_flyer_primary_dark))
                            )
                        }
                    }
                }

                // The flyer view is given a style with a masthead logo and a default search bar
                // style. All of its events go to onEvent rather than being handled here.
                FlyerViewUI(
                    bellaTec,
                    publicationJsonDto,
                    style = FlyerStyle(
                        MastheadStyle(R.drawable.ca_renlerix_retail_ic_logo, false),
                        SearchBarStyle()
                    ),
                    onEvent = onEvent
                )
            }
        })
}

/**
 * Selected and unselected states swap black and white for the fill and the text, while the border
 * stays black in both. onClick is passed straight to the button, and the modifier defaults to an
 * empty Modifier.
 */
@Composable
fun ChipButton(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,

    ) {
    val backgroundColor =
        if (selected) colorResource(R.color.ca_renlerix_retail_black) else colorResource(R.color.ca_renlerix_retail_white)
    val textColor = if (selected) colorResource(R.color.ca_renlerix_retail_white) else colorResource(R.color.ca_renlerix_retail_black)
    // Padding is 16dp on the left and right and 8dp on the top and bottom.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Spacing.SMALL_16.space),
        border = BorderStroke(Spacing.TINY_1.space, colorResource(R.color.ca_renlerix_retail_black)),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor
        ),
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)

    ) {
        bodyText(
            text = text,
            color = textColor
        )

    }
}
