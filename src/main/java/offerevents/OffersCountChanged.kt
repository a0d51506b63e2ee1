package offerevents

import analytics.events2.AttributeMapEvent

/**
 * Member attribute: whether any of the member's weekly offers is activated.
 */
data class OffersCountChanged(
    val hasActivatedOffers: Boolean
) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> = hashMapOf("has_activated_offers" to if (hasActivatedOffers) "T" else "F")
}
