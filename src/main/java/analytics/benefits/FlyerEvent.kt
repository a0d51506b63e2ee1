/*
 * Describes a flyer interaction under the GENERAL category and renders it two ways: toPayload
 * builds a nested map whose shape is chosen by the event name, and getParams builds a Bundle of
 * the optional fields. View events record a screen view, while product clicks and the two tap
 * events record an app action. Any other name yields an empty payload. Null fields become empty
 * strings in the payload but are left out of the Bundle.
 */
package analytics.benefits

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle

class FlyerEvent(
    private val eventName: String,
    private val flyerId: String? = null,
    private val categoryName: String? = null,
    private val promotionName: String? = null,
    private val itemId: String? = null
) : BaseEvent(AnalyticsCategory.GENERAL.getNewRelicEventType(), eventName), AnalyticsEvent {

    /**
     * The event name alone picks the payload shape, and fields a shape doesn't use are ignored;
     * for example, itemId appears only for flyer_product_click.
     */
    override fun toPayload(): Map<String, Any> {

        return when (eventName) {
            "flyer_view", "flyer_carousel_view" -> {
                // Views set screenView value 1 and carry one category entry plus the flyer id and
                // title; a null categoryName still gives a single entry whose name is "".
                mapOf(
                    "eventType" to eventName,
                    "producedBy" to "tri-app",
                    "_canadiantirecorporationlimited2" to mapOf(
                        "appInfo" to mapOf(
                            "appStateDetails" to mapOf("screenView" to mapOf("value" to 1))
                        ),
                        "eFlyer" to mapOf(
                            "categories" to listOf<Map<String, String?>>(
                                mapOf(
                                    "name" to categoryName.orEmpty()
                                )
                            ),
                            "flyer_id" to flyerId.orEmpty(),
                            "flyerTitle" to promotionName.orEmpty()
                        )
                    )
                )
            }
            "flyer_product_click" -> {
                // This is the same as a view but is counted as an app action and also carries
                // item_id.
                mapOf(
                    "eventType" to eventName,
                    "producedBy" to "tri-app",
                    "_canadiantirecorporationlimited2" to mapOf(
                        "appInfo" to mapOf("appInteraction" to mapOf("appAction" to mapOf("value" to 1))),
                        "eFlyer" to mapOf(
                            "categories" to listOf<Map<String, String?>?>(
                                mapOf(
                                    "name" to categoryName.orEmpty()
                                )
                            ),
                            "item_id" to itemId.orEmpty(),
                            "flyer_id" to flyerId.orEmpty(),
                            "flyerTitle" to promotionName.orEmpty()
                        )
                    )
                )
            }
            "flyer_carousel_see_all",
            "triangle_flyer_change_tap", -> {
                // The see-all and flyer-change taps carry no flyer data, only the event name
                // repeated as the interaction name.
                mapOf(
                    "eventType" to eventName,
                    "producedBy" to "tri-app",
                    "_canadiantirecorporationlimited2" to mapOf(
                        "appInfo" to mapOf(
                            "appInteraction" to mapOf(
                                "name" to eventName,
                                "appAction" to mapOf("value" to 1)
                            )
                        )
                    )
                )
            }
            else -> mapOf()
        }
    }

    /**
     * Unlike toPayload, this is filled the same way for every event name; for example, setting
     * only flyerId gives a Bundle with the single key flyer_id.
     */
    override fun getParams(): Bundle? {
        return Bundle().apply {
            flyerId?.let { putString("flyer_id", it) }
            categoryName?.let { putString("category_name", it) }
            promotionName?.let { putString("promotion_name", it) }
            itemId?.let { putString("item_id", it) }
        }
    }
}
