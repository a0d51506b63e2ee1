package analytics.events2

import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory

/** Loyalty card linking step; cardNumber travels as a parameter when given. */
class LinkLoyaltyCardEvent(val eventName: String?, val cardNumber: String?) :
    BaseEvent(AnalyticsCategory.TRIANGLE_CARDS.newRelicEventType, eventName ?: "link_existing_card") {
    override fun getParams(): Bundle? = Bundle().apply { cardNumber?.let { putString("card_number", it) } }
}

/** New loyalty card step; cardNumber travels as a parameter when given. */
class GetLoyaltyCardEvent(val eventName: String?, val cardNumber: String?) :
    BaseEvent(AnalyticsCategory.TRIANGLE_CARDS.newRelicEventType, eventName ?: "new_rewards_card") {
    override fun getParams(): Bundle? = Bundle().apply { cardNumber?.let { putString("card_number", it) } }
}

/** A registration step, sent under the given action name. */
class LoyaltyRegistrationEvents(val eventAction: String?) : SimpleLoyaltyEvent(eventAction ?: "registration")

/** A simplified registration step, sent under the given action name. */
class SimplifiedLoyaltyRegistrationEvents(val eventAction: String?) :
    SimpleLoyaltyEvent(eventAction ?: "simplified_registration")

/** A simplified registration step, sent under the given action name. */
class SimplifiedLoyaltyRegistrationEvent(val eventAction: String) : SimpleLoyaltyEvent(eventAction)

/** A choice on the link-card terms screen. */
class LoyaltyLinkCardTncEvents(val eventAction: String) : SimpleLoyaltyEvent(eventAction)

/** A goal card was linked. */
class GoalCardLinkEvent : SimpleLoyaltyEvent("goal_card_linked")

/** The account merge status changed to status. */
class MergeStatusEvent(val status: String) : SimpleLoyaltyEvent("merge_status") {
    override fun getParams(): Bundle? = Bundle().apply { putString("merge_status", status) }
}

/** The user signed out. */
class LoyaltySignOutEvent(val eventName: String) : SimpleLoyaltyEvent(eventName)

/** The session ended without the user signing out, with the time since the last login. */
class LoyaltyUnExpectedSignOutEvent(
    val eventName: String,
    val daysSinceLastLoggedIn: Int?,
    val secondsSinceLastLoggedIn: Long?
) : SimpleLoyaltyEvent(eventName) {
    override fun getParams(): Bundle? = Bundle().apply {
        daysSinceLastLoggedIn?.let { putInt("days_since_last_login", it) }
        secondsSinceLastLoggedIn?.let { putLong("seconds_since_last_login", it) }
    }
}

/** The Firebase installation id changed; it is set as a user attribute. */
class FirebaseInstallationIdChangeEvent(val installationId: String) : AttributeMapEvent {
    override fun getMap(): Map<String, String> = mapOf("fb_installation_id" to installationId)
}
