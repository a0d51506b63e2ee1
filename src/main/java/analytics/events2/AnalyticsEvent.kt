package analytics.events2

/** An event that also carries a payload for the analytics back end. */
interface AnalyticsEvent {
    fun toPayload(): Map<String, Any?>
}
