package zalmerix

import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Pops the back stack when the back event is received.
 */
class NavigateBackHandler(private val fragment: ZalmeRixFragment) : (Unit) -> Unit {
    /**
     * The Unit payload is ignored; each received event pops one back-stack entry.
     */
    override fun invoke(event: Unit) {
        with(fragment.navController) { this.popBackStack() }
    }
}
