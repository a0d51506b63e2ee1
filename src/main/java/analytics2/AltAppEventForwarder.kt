package analytics2

import analytics.events2.Event2

/** This component forwards event bus events to the AnalyticsRouter (alternate app only). */
class AltAppEventForwarder(val router: AnalyticsRouter) : AnalyticsEventBus.Listener {
  override fun onEvent(event: Event2) {
    // Every bus event goes to the router unfiltered. The package-name check in AnalyticsRouter
    // decides whether this forwarder is registered.
    router.route(event)
  }
}
