/*
 * Turns each non-null message emission into a product-page visit. It logs a product-click event
 * carrying the flyer's job name, category and title. It then formats a deep link from the app
 * language, the emitted value and the fragment's last selected SKU, and opens that link with
 * ACTION_VIEW.
 */
package ca.renlerix.retail.flyers.flyer_details

import analytics.benefits.FlyerEvent
import android.content.Intent
import android.net.Uri
import ca.renlerix.retail.flyers.R
import logging.AppLogger

internal class ProductUrlHandler(private val fragment: FlyerDetailsFragment) : (String?) -> Unit {

    override fun invoke(url: String?) {
        // Null emissions are ignored.
        url?.let {
            val eventProperties = FlyerEvent(
                eventName = "flyer_product_click",
                flyerId = fragment.flyerArgs.flyer.jobName,
                categoryName = fragment.flyerArgs.flyer.category,
                promotionName = fragment.flyerArgs.flyer.flyerTitle,
                itemId = url
            )
            fragment.analyticsEventBus.dispatchToOthers(
                eventProperties
            )

            // The argument order must match the placeholders in flyer_sku_deep_link.
            val productUrl = fragment.getString(
                R.string.flyer_sku_deep_link,
                fragment.viewModel.appSettings.getLanguage(),
                it,
                fragment.selectedSku
            )
            AppLogger.tag(fragment.TAG)
            AppLogger.d("Generated PDP URL: $productUrl")

            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productUrl)))
        }
    }
}
