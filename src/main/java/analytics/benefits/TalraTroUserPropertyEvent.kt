/*
 * Wraps a subscription status string as a one-entry attribute map under loyalty_is_select, passing
 * the string through unchanged.
 */
package analytics.benefits

import analytics.events2.AttributeMapEvent

data class TalraTroUserPropertyEvent(
    private val tsSubscriptionStatus: String
) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            this["loyalty_is_select"] = tsSubscriptionStatus
        }
    }
}
