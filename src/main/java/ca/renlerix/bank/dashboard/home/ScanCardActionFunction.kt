/*
 * Calls the map's scan-card action with empty arguments; a missing entry throws.
 */
package ca.renlerix.bank.dashboard.home

class ScanCardActionFunction(
    private val map: Map<String, Any?>
) : () -> Unit {
    override fun invoke() {
        (map["bank_dashboard_scan_card_action"]!! as (Array<Any?>) -> Any?)(arrayOf<Any?>())
    }
}
