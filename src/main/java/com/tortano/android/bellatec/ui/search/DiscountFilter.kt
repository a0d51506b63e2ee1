/*
 * Renders a discount filter panel bound to a SearchViewModel. DiscountFilter collects the model's
 * filters and lists one DiscountFilterItem per discount value, and each item edits the model's
 * draftDiscount flow. A choice stays in that draft until Apply calls applyDiscountFilter, while
 * Reset and the clear icon call clearDiscountFilter and cancelDiscountFilter. Both composables
 * default to viewModel(), so within one ViewModelStoreOwner they get the same instance. That
 * shared instance is what lets the checkboxes and the header actions work on the same state.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import com.tortano.android.bellatec.ui.theme.DividerGray as dividerGray
import com.tortano.android.bellatec.ui.theme.Gray as gray
import com.tortano.android.bellatec.ui.theme.Green as green
import com.tortano.android.bellatec.ui.theme.White as white
import kotlinx.coroutines.flow.update

@Composable
fun DiscountFilter(model: SearchViewModel = viewModel()) {
    // Delegated from a StateFlow, so each new filters value recomposes the panel and rebuilds the
    // list below.
    val filters by model.filters.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Weights 1, 1 and 5 split the row width into sevenths: the icon and the spacer take one
        // each, and the title takes five.
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Cancel",
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = model::cancelDiscountFilter),
                tint = Color.Black
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.filter_by_discount),
                modifier = Modifier.weight(5f),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Divider(
            modifier = Modifier,
            color = dividerGray
        )
        Row {
            Text(
                text = stringResource(R.string.reset),
                color = Color.Red,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.clickable(onClick = model::clearDiscountFilter)
            )
            // The weighted spacer pushes Apply to the far end and leaves Reset at the start.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.apply),
                color = green,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.clickable(onClick = model::applyDiscountFilter)
            )
        }
        LazyColumn(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each discount becomes its own lazy item, and toInt gives the Int that
            // DiscountFilterItem compares against the draft.
            filters.discounts.forEach {
                item {
                    DiscountFilterItem(discount = it.toInt())
                }
            }
        }
    }
}

@Composable
fun DiscountFilterItem(discount: Int, model: SearchViewModel = viewModel()) {
    // Reading value still subscribes this item, so any change to the draft recomposes every item
    // and moves the check mark.
    val draftDiscount = model.draftDiscount.collectAsState().value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
    ) {
        // Only the item equal to the draft is checked, so at most one box is on at a time.
        Checkbox(
            checked = draftDiscount != null && draftDiscount == discount,
            onCheckedChange = {
                model.draftDiscount.update { _ -> if (it) discount else null }
            },
            modifier = Modifier.size(20.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = green,
                uncheckedColor = gray,
                checkmarkColor = white,
            )
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = "> $discount%",
            color = if (draftDiscount == null || draftDiscount != discount) Color.Black else green,
        )
    }
    Spacer(modifier = Modifier.size(8.dp))
    // Starts 30dp in, just past the 20dp checkbox and 8dp spacer (28dp), so the line runs under
    // the label.
    Divider(
        modifier = Modifier.padding(start = 30.dp),
        color = dividerGray
    )
}

@Preview(showBackground = true)
@Composable
fun DiscountFilterPreview() {
    // Wraps the panel in the app theme so the preview renders inside it.
    BellaTecTheme {
        DiscountFilter()
    }
}
