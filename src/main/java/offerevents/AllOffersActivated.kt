package offerevents

import analytics.events2.AttributeMapEvent

/**
 * Member attribute: whether every weekly offer is activated (false while any is still to activate).
 */
data class AllOffersActivated(
    val anyOfferToActivate: Boolean
) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> = hashMapOf("all_offers_activated" to if (anyOfferToActivate) "F" else "T")
}
