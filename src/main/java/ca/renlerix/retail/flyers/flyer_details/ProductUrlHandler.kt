package ca.renlerix.retail.flyers.flyer_details

import analytics.benefits.FlyerEvent
import android.content.Intent
import android.net.Uri
import ca.renlerix.retail.flyers.R
import logging.AppLogger

/**
 * A null value is ignored. A non-null value is logged as the product code and becomes part of the
 * product deep link.
 */
internal class ProductUrlHandler(private val fragment: FlyerDetailsFragment) : (String?) -> Unit {

    override fun invoke(url: String?) {
        url?.let {
            val eventProperties = FlyerEvent(
                eventType = "flyer_product_click",
                jobName = fragment.flyerArgs.flyer.jobName,
                category = fragment.flyerArgs.flyer.category,
                flyerId = fragment.flyerArgs.flyer.flyerTitle,
                productCode = url
            )
            fragment.analyticsEventBus.dispatchToOthers(
                eventProperties
            )

            // The argument order (language, code, SKU) must match the placeholders in
            // flyer_sku_deep_link.
            val productUrl = fragment.getString(
                R.string.flyer_sku_deep_link,
                fragment.viewModel.appSettings.appLanguage,
                it,
                fragment.selectedSku
            )
            AppLogger.tag(fragment.TAG)
            AppLogger.d("Generated PDP URL: $productUrl")

            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productUrl)))
        }
    }
}
