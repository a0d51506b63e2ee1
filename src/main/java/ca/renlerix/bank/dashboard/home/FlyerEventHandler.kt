/*
 * Forwards each FlyerEvent to dispatchFlyerEvent along with the constructor's map of named
 * handlers, each taking an argument array.
 */
package ca.renlerix.bank.dashboard.home

import flyerevents.FlyerEvent

class FlyerEventHandler(private val params: Map<*, *>) : (FlyerEvent) -> Unit {
    override fun invoke(event: FlyerEvent) {
        @Suppress("UNCHECKED_CAST")
        dispatchFlyerEvent(event, params as Map<String, (Array<out Any>) -> Unit>)
    }
}
