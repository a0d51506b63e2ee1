/*
 * Binds AnalyticsBase to this package with a context, an event bus and a screen name mapper,
 * adding nothing of its own.
 */
package analytics.benefits

import analytics2.AnalyticsBase
import analytics2.AnalyticsEventBus
import analytics2.ScreenNameMapper
import android.content.Context

class ScreenTracker(context: Context, analyticsEventBus: AnalyticsEventBus, screenMapper: ScreenNameMapper) :
    AnalyticsBase(context, analyticsEventBus, screenMapper)
