/*
 * Draws the rows of a category filter list: a header row for each category and an indented row for
 * each of its subcategories. Both rows collect the view model's draft category selection and mark
 * an entry as selected when its id matches a stored id, ignoring case. Checkbox changes go to the
 * view model's toggle methods, and the new selection flows back through the collected state. The
 * caller owns whether a header is expanded and passes it in through isExpanded and
 * onHeaderClicked.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.Filters.Category
import com.tortano.android.bellatec.ui.theme.Gray as gray
import com.tortano.android.bellatec.ui.theme.Green as green

/**
 * The default viewModel() call returns the SearchViewModel of the nearest ViewModelStoreOwner, so
 * headers and subcategory rows on one screen read and change the same draft selection.
 */
@Composable
fun CategoryHeader(category: Category, isExpanded: Boolean, onHeaderClicked: () -> Unit, viewModel: SearchViewModel = viewModel()) {
    // Collecting the state recomposes the row whenever the draft selection changes, which keeps
    // the checkbox and the text colour in step.
    val draftCategories by viewModel.draftCategories.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
            .clickable {
                // Only categories with subcategories can be expanded
                if (!category.subcategory.isNullOrEmpty()) onHeaderClicked()
            },
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // Checking the box is handled apart from the row click, so selecting a category does not
        // expand or collapse it.
        Checkbox(
            checked = draftCategories.categories.any { it.equals(category.id, ignoreCase = true) },
            onCheckedChange = {
                viewModel.toggleCategory(category, it)
            },
            modifier = Modifier.align(Alignment.CenterVertically).width(20.dp),
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = green, uncheckedColor = gray, checkmarkColor = Color.White)
        )
        Spacer(Modifier.width(8.dp))
        // The label uses the same case-insensitive match as the checkbox, so it turns green
        // exactly when the box is checked.
        Text(
            text = category.id,
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            color = if (draftCategories.categories.any { it.equals(category.id, ignoreCase = true) }) green else Color.Black,
            fontSize = 16.sp,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.width(8.dp))
        // The angle is animated even when no arrow is drawn. Going from collapsed to expanded
        // turns it from 0 to 90 degrees over 300 ms.
        val rotationAngle by animateFloatAsState(
            targetValue = if (isExpanded) 90f else 0f, animationSpec = tween(durationMillis = 300)
        )
        // The arrow appears only on headers that can expand, matching the condition in the click
        // handler.
        if (!category.subcategory.isNullOrEmpty()) {
            Icon(
                painter = painterResource(R.drawable.right_arrow_icon),
                contentDescription = "More",
                modifier = Modifier.rotate(rotationAngle),
                tint = gray
            )
        }
    }
}

/**
 * The start padding of 20 dp indents these rows under their header.
 */
@Composable
fun SubCategoryItem(category: Category, subcategory: Category, viewModel: SearchViewModel = viewModel()) {
    val draftCategories by viewModel.draftCategories.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 6.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The parent category is passed along with the subcategory, so the view model knows which
        // header the change belongs to.
        Checkbox(
            checked = draftCategories.subcategories.any { it.equals(subcategory.id, ignoreCase = true) },
            onCheckedChange = {
                viewModel.toggleSubcategory(subcategory, it, category)
            },
            modifier = Modifier.width(20.dp),
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = green, uncheckedColor = gray, checkmarkColor = Color.White)
        )
        Text(
            text = subcategory.id,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = if (draftCategories.subcategories.any { it.equals(subcategory.id, ignoreCase = true) }) green else Color.Black
        )
    }
}
