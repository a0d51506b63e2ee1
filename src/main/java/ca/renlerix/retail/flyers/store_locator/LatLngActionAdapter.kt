/*
 * Turns a no-argument action into a LatLng callback, ignoring the position passed in.
 */
package ca.renlerix.retail.flyers.store_locator

import com.google.android.gms.maps.model.LatLng

class LatLngActionAdapter(
    private val action: () -> Unit
) : (LatLng) -> Unit {
    override fun invoke(position: LatLng) {
        action.invoke()
    }
}
