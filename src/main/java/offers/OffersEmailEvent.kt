package offers

import analytics.events2.AttributeMapEvent

/** The user property of the email offers opt-in, sent on sign-out as not opted in. */
data class OffersEmailEvent(private val optIn: Boolean) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> = hashMapOf("emailoptin_triangle" to optIn.toString())
}
