/*
 * Holds one shared composable lambda that draws SearchBar with no arguments.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.runtime.Composable

object ComposableSingletonsSearchBarKt {
    internal val lambda_1: @Composable () -> Unit = {
        SearchBar()
    }
}
