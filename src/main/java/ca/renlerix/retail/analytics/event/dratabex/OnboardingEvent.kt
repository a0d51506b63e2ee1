/*
 * Records one onboarding step as an analytics event whose name is the step string itself.
 * getParams sends no parameters; the data goes out through toPayload, which turns six known step
 * names into a nested map and any other step into an empty map. For a known step, the step string
 * also becomes the payload's event type and, except for the start and complete steps, its
 * interaction name.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OnboardingEvent(
    val onboardingStep: String,
) : BaseEvent(
    eventType = TriangleEventType.GENERAL.newRelicEventType,
    eventName = onboardingStep
), AnalyticsEvent {
    override fun getParams(): Bundle = Bundle()

    override fun toPayload(): Map<String, Any?> {
        // Picks the event type and interaction name. Only the start and complete steps get a
        // readable name; the other steps reuse their own string.
        val (eventType, name) = when (onboardingStep) {
            "onboarding_start_new" ->
                "onboarding_start_new" to "Onboarding Started (New)"
            "onboarding_tnC_accept" ->
                "onboarding_tnC_accept" to "onboarding_tnC_accept"
            "onboarding_tnC_decline" ->
                "onboarding_tnC_decline" to "onboarding_tnC_decline"
            "onboarding_location_request_new" ->
                "onboarding_location_request_new" to "onboarding_location_request_new"
            "onboarding_push_request_new" ->
                "onboarding_push_request_new" to "onboarding_push_request_new"
            "onboarding_complete_new" ->
                "onboarding_complete_new" to "Onboarding Completed (New)"
            else -> "" to ""
        }

        // Repeats the same six names as the first when, so a new step has to be added to both. An
        // unknown step such as "onboarding_skip" gets the empty pair above and then an empty map.
        return when (onboardingStep) {
            "onboarding_start_new",
            "onboarding_tnC_accept",
            "onboarding_tnC_decline",
            "onboarding_location_request_new",
            "onboarding_push_request_new",
            "onboarding_complete_new" -> {
                // Nests the name under appInfo.appInteraction with an appAction value of 1, and
                // sets the producer to tri-app.
                mapOf(
                    "eventType" to eventType,
                    "producedBy" to "tri-app",
                    "_canadiantirecorporationlimited2" to linkedMapOf<String, Any>(
                        "appInfo" to mapOf(
                            "appInteraction" to mapOf(
                                "name" to name,
                                "appAction" to mapOf("value" to 1)
                            )
                        )
                    )
                )
            }

            else -> emptyMap()
        }
    }
}
