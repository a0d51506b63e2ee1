package ca.renlerix.bank.dashboard.home

import flyer.FlyerEvent
import functions.OneArgFunction

class FlyerEventHandler(private val params: Map<*, *>) : OneArgFunction<FlyerEvent, Unit> {
    override fun invoke(event: FlyerEvent) {
        // Every event is forwarded with the same params map given at construction.
        dispatchFlyerEvent(event, params)
    }
}
