/*
 * Holds the outage banner's title and description slots as values; each call builds a new lambda
 * instance and invokes it.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.runtime.Composable

object OutageBannerComposables {
    val outageBannerTitle: @Composable (String) -> Unit = { text -> OutageBannerTitleLambda()(text) }
    val outageBannerDescription: @Composable (String) -> Unit = { text -> OutageBannerDescriptionLambda()(text) }
}
