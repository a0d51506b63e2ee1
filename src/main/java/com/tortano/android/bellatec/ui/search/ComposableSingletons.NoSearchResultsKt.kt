/*
 * Holds one shared composable lambda that draws NoSearchResults with no arguments.
 */
package com.tortano.android.bellatec.ui.search

import androidx.compose.runtime.Composable

object ComposableSingletonsNoSearchResultsKt {
    internal val lambda_1: @Composable () -> Unit = {
        NoSearchResults()
    }
}
