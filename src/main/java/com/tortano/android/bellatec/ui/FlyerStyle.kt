package com.tortano.android.bellatec.ui

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each part falls back to its own Default.
 */
@Instrumented
data class FlyerStyle(
    val masthead: MastheadStyle = MastheadStyle.Default,
    val searchBar: SearchBarStyle = SearchBarStyle.Default,
    val pageIndicator: PageIndicatorStyle = PageIndicatorStyle.Default
) {
    companion object {
        val Default: FlyerStyle = FlyerStyle()
    }
}
