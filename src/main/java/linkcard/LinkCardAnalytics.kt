package linkcard

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.NewRelic

/** Where a screen view is reported. */
enum class AnalyticsField {
    NEW_RELIC
}

/** Names of the link-card screens' views. */
object ViewTags {
    const val LINK_CARD_SCREEN_VIEW = "Link Card"
    const val LINK_CARD_GET_CARD_DETAILS = "Get Card Details"
}

object AnalyticsHelper {
    /** Reports that the view was shown, as an event of the category's type, to each given field. */
    fun addScreenView(viewTag: String, category: TriangleEventType, vararg fields: AnalyticsField) {
        for (field in fields) {
            when (field) {
                AnalyticsField.NEW_RELIC -> NewRelic.recordCustomEvent(category.newRelicEventType, viewTag, mapOf())
            }
        }
    }
}
