/*
 * Keeps four shared composable lambdas for the search bar: a leading icon, a label, a gray clear
 * icon and a stateful CustomSearchBar. Each lambda sits in an object field, so callers reuse the
 * same instance instead of building a new one.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tortano.android.bellatec.ui.theme.Gray as gray

object ComposableSingletonsCustomSearchBarKt {
    /**
     * The RowScope receiver means this can only be invoked inside a Row-like layout.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        DefaultSearchLeadingIcon()
    }

    internal val lambda_2: @Composable () -> Unit = {
        DefaultSearchLabel()
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "Clear",
            tint = gray
        )
    }

    /**
     * The query lives in rememberSaveable state, so it survives recomposition and configuration
     * changes, and the callback writes each edit back into the state that CustomSearchBar reads.
     */
    internal val lambda_4: @Composable () -> Unit = {
        var searchQuery by rememberSaveable { mutableStateOf("") }
        val mergedModifier = Modifier
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .fillMaxWidth()
        CustomSearchBar(searchQuery, { searchQuery = it }, mergedModifier)
    }
}
