package analytics.bridge

import analytics2.AnalyticsEventBus
import android.content.Context
import braze.CustomAttributeStore

/**
 * Base of the Braze analytics tracker: holds the context that the Braze calls are made with. The
 * attribute store and the event bus are handed to the subclass, which registers its router.
 */
open class AnalyticsBridge(
    val context: Context,
    attributeStore: CustomAttributeStore,
    eventBus: AnalyticsEventBus,
)
