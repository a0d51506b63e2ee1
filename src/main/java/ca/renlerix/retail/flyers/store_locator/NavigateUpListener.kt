package ca.renlerix.retail.flyers.store_locator

/** The store locator's back arrow: leaves the screen. */
class NavigateUpListener(private val fragment: StoreLocatorFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.navController.navigateUp()
    }
}
