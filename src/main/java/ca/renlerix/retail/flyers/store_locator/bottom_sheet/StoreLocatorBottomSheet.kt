/*
 * Draws the store-picker list shown inside the store locator bottom sheet: a title, a divider,
 * then one lazily composed row per store. Each row uses two different stores. selectedStore
 * decides which row gets a grey background. myStore decides which radio button is filled and
 * whether the "my store" caption, the view-flyers link and the chevron appear. Stores are matched
 * to these by comparing their number, not by object identity. User actions are not handled here.
 * Taps are passed to the caller through onStoreTitleSelected and onViewFlyersClicked, each called
 * with that row's store.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.captionText
import app.compose.semantics.titleBoldText
import app.compose.semantics.weightedBodyText
import app.hours.StoreDetails
import ca.renlerix.retail.compose.components.PainterIcon
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.flyers.R
import app.ui.color.ColorToken

/**
 * Displays the list of stores in the store locator bottom sheet.
 *
 * @param myStore            Store user currently has set.
 * @param selectedStore      Store user is currently selecting.
 * @param stores             The stores included in sheet
 */
@Composable
fun StoreLocatorSheet(
    myStore: StoreDetails?,
    selectedStore: StoreDetails?,
    stores: List<StoreDetails>,
    onStoreSelected: (StoreDetails) -> Unit,
    onStoreTitleSelected: (StoreDetails) -> Unit,
    onViewFlyersClicked: (StoreDetails) -> Unit,
) {
    // Caps the sheet at 60% of the screen height in dp. For example, an 800dp-tall screen gives a
    // 480dp maximum.
    val h = LocalConfiguration.current.screenHeightDp.times(0.6f)

    // heightIn only sets a maximum, so a short list makes the sheet shorter, while a long list
    // scrolls inside the LazyColumn.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = h.dp)
            .background(color = Color.White, shape = RectangleShape),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Spacer(modifier = Modifier.height(Spacing.TINY_8.space))

            val testTag = "locationsListTitle"
            titleBoldText(
                text = stringResource(R.string.flyer_choose_location),
                modifier = Modifier
                    .padding(
                        start = Spacing.SMALL_16.space,
                        end = Spacing.SMALL_16.space,
                    )
                    .testTag(testTag),
            )

            Spacer(modifier = Modifier.height(Spacing.TINY_8.space))

            Divider()

            Spacer(modifier = Modifier.height(Spacing.TINY_8.space))

            // Rows are generated from stores.size and read back by index. An empty list shows only
            // the title and the divider.
            LazyColumn {
                items(stores.size) { index: Int ->
                    val store = stores[index]
                    // If selectedStore is null, the left side is null, so a row matches only when
                    // store.number is itself null.
                    val isSelected = selectedStore?.number == store.number
                    // Only the selected store gets a highlighted background
                    val itemModifier = if (isSelected) {
                        Modifier
                            .fillMaxWidth()
                            .background(color = ColorToken.GREY_3.color, shape = RectangleShape)
                    } else {
                        // Rows that are not selected get no width or background modifier at all.
                        Modifier
                    }

                    Column(
                        modifier = itemModifier,
                    ) {
                        // The row has no start padding, so the radio button sits against the
                        // leading edge.
                        Row(
                            modifier = Modifier
                                .padding(
                                    top = Spacing.TINY_8.space,
                                    end = Spacing.SMALL_16.space,
                                    bottom = Spacing.TINY_8.space,
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val radioColors = RadioButtonDefaults.colors(
                                selectedColor = colorResource(R.color.red),
                                unselectedColor = Color.Gray,
                            )
                            // This is checked separately from isSelected. The highlighted row and
                            // the row marked as "my store" can therefore be different rows.
                            val isMyStore = myStore?.number == store.number
                            // Because enabled is false, the button ignores taps. It only shows
                            // which row is the user's store.
                            RadioButton(
                                selected = isMyStore,
                                onClick = { onStoreSelected.invoke(store) },
                                modifier = Modifier.testTag("locationListRadioButton"),
                                enabled = false,
                                colors = radioColors,
                            )

                            // weight(1f) gives the name column all the width left over. This
                            // pushes the flyer link and the chevron to the trailing end. A tap
                            // anywhere in the column reports the store through
                            // onStoreTitleSelected, with no ripple.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickableNoRipple { onStoreTitleSelected.invoke(store) },
                            ) {
                                val cur = "locationListStoreName"
                                weightedBodyText(
                                    text = store.displayName,
                                    modifier = Modifier.testTag(cur),
                                )

                                // The caption appears only on the row whose number matches
                                // myStore.
                                if (isMyStore) {
                                    val myStoreText = stringResource(R.string.store_locator_my_store)
                                    captionText(
                                        text = myStoreText,
                                        modifier = Modifier.testTag("locationListMyStore"),
                                    )
                                }
                            }

                            // The flyer link and its chevron are added only for the user's own
                            // store. Other rows end right after the name column.
                            if (isMyStore) {
                                val cd = "locationListViewFlyerLink"
                                val text = stringResource(R.string.flyer_view_flyers)
                                bodyText(
                                    text = text,
                                    modifier = Modifier
                                        .clickable {
                                            // Unlike the name column, this tap target uses the
                                            // standard clickable, so it shows a ripple.
                                            onViewFlyersClicked.invoke(store)
                                        }
                                        .testTag(cd),
                                    color = colorResource(R.color.red),
                                )

                                val testTagSource = "locationListViewFlyerArrow"
                                // The fixed 100dp end padding keeps the chevron well away from the
                                // trailing edge, on top of the row's own end padding.
                                val modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        end = 100.dp,
                                    )
                                    .testTag(testTagSource)
                                val art = R.drawable.ds_ic_chevron_right
                                val icon = painterResource(art)
                                PainterIcon(
                                    modifier = modifier,
                                    painter = icon,
                                    tint = colorResource(R.color.red),
                                )
                            }
                        }

                        // The divider sits inside the item column. On the selected row, the grey
                        // background therefore extends under the divider as well.
                        Divider()
                    }
                }
            }
        }
    }
}
