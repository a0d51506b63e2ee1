package ca.renlerix.retail.flyers.store_locator

/** The store locator's my-location button: finds the member's location, or offers the settings to allow it. */
class LocationPermissionListener(private val fragment: StoreLocatorFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.onLocationClicked()
    }
}
