package offers

import analytics.events2.AttributeMapEvent

/** The user property of the push offers opt-in, sent on sign-out as not opted in. */
data class OffersPushEvent(private val optIn: Boolean) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> = hashMapOf("push_notification_opt_in" to optIn.toString())
}
