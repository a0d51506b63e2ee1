package com.tortano.android.bellatec.ui.search

import androidx.compose.runtime.Composable

object ComposableSingletonsDiscountFilterKt {
    /**
     * Stored once in an object so callers reuse a single instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        DiscountFilter()
    }
}
