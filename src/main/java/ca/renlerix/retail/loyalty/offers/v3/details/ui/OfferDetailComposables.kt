/*
 * Compose text blocks for the offer detail screen's status, name and expiry date. Each one wraps a
 * shared text style and adds a fixed test tag so UI tests can find that node. The object is
 * private, so only this file can call them.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.semantics.captionText
import app.compose.semantics.weightedBodyText
import resources.ResourceColors

private object OfferDetailComposables {
    @Composable
    fun statusContent(status: String) {
        weightedBodyText(
            text = status,
            modifier = Modifier.testTag("offerDetailsStatus")
        )
    }

    @Composable
    fun nameContent(name: String) {
        weightedBodyText(
            text = name,
            modifier = Modifier.testTag("offerDetailsName")
        )
    }

    @Composable
    fun expiryContent(expiryDate: String) {
        // The expiry date uses the smaller caption style and is tinted light grey, which sets it
        // apart from the bold status and name.
        captionText(
            text = expiryDate,
            color = ResourceColors.color(R.color.os_text_light_grey),
            modifier = Modifier.testTag("offerDetailsExpiryDate")
        )
    }
}
