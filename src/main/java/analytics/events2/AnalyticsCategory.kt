package analytics.events2

/** Event categories and the New Relic event type each is recorded under. */
enum class AnalyticsCategory(val newRelicEventType: String) {
    GENERAL("MobileCustomEvent"),
    TRIANGLE_CARDS("TriangleCards"),
    TRIANGLE_OFFERS("TriangleOffers"),
    TRIANGLE_SIGNIN("TriangleSignIn")
}
