/*
 * Binds ActivityTrackingAnalytics to this package, passing the event bus, screen name mapper and
 * name provider straight to it with no added behavior.
 */
package analytics.benefits

import analytics2.ActivityTrackingAnalytics
import analytics2.AnalyticsEventBus
import analytics2.AnalyticsNameProvider
import analytics2.ScreenNameMapper

class ScreenEventTracker(
    analyticsEventBus: AnalyticsEventBus,
    screenMapper: ScreenNameMapper,
    analyticsNameProvider: AnalyticsNameProvider
) : ActivityTrackingAnalytics(analyticsEventBus, screenMapper, analyticsNameProvider)
