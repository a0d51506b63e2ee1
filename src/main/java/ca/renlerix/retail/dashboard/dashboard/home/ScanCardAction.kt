package ca.renlerix.retail.dashboard.dashboard.home

/**
 * Action handler for scanning loyalty card.
 * Executes the scan card action.
 *
 * @property actions Map of action names to callbacks
 */
class ScanCardAction(
    private val actions: Map<String, Any>,
) : () -> Unit {
    /**
     * The key must hold an (Array<Any?>) -> Unit, which is called with an empty argument array.
     */
    override fun invoke() {
        /** Execute the scan card action callback. */
        val scanCardAction = actions["triangle_dashboard_scan_card_action"]
        (scanCardAction!! as (Array<Any?>) -> Unit).invoke(arrayOf())
    }
}
