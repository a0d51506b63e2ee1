package analytics.benefits

import analytics.events2.AttributeMapEvent

data class TalraTroUserPropertyEvent(
    private val tsSubscriptionStatus: String
) : AttributeMapEvent {
    /**
     * Always holds exactly one key, rebuilt on each read.
     */
    override val map: HashMap<String, String>
        get() {
            return hashMapOf<String, String>().apply {
                this["loyalty_is_select"] = tsSubscriptionStatus
            }
        }
}
