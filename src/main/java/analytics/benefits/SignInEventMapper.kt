/*
 * Builds the shared sign-in payload, using one name both as eventType and as the interaction name,
 * with appAction value 1.
 */
package analytics.benefits

fun buildSignInEvent(eventName: String): Map<String, Any> {
    // Unlike the flyer, tap and feedback payloads, this map has no producedBy entry.
    return mapOf(
        "eventType" to eventName,
        "_canadiantirecorporationlimited2" to mapOf(
            "appInfo" to mapOf(
                "appInteraction" to mapOf(
                    "name" to eventName,
                    "appAction" to mapOf("value" to 1)
                )
            )
        )
    )
}
