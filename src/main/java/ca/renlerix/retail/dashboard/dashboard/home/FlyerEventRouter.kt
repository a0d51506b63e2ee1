/*
 * Translates typed flyer events into calls on untyped handlers that take an argument array, so the
 * caller's map decides what each event does.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import flyerevents.FlyerEvent

// Dispatches flyer UI events to the handler registered under the matching key.
class FlyerEventRouter(
    private val handlers: Map<String, (Array<out Any?>) -> Unit>
) : (FlyerEvent) -> Unit {

    override fun invoke(flyerEvent: FlyerEvent) {
        when (flyerEvent) {
            is FlyerEvent.FlyerClickedEvent -> {
                // The click's attributes become the single array element, and a key that is not in
                // the map makes the event a no-op.
                handlers["triangle_dashboard_flyers_clicked"]?.invoke(arrayOf(flyerEvent.attributes))
            }
            FlyerEvent.SeeAllEvent -> {
                // Events that carry no data pass an empty array.
                handlers["triangle_dashboard_flyers_see_all_clicked"]?.invoke(arrayOf())
            }
            FlyerEvent.ChangeStoreEvent -> {
                handlers["triangle_dashboard_flyers_change_store_clicked"]?.invoke(arrayOf())
            }
        }
    }
}
