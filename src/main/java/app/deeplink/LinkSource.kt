package app.deeplink

/**
 * Where a deep link came from: the launching intent itself, or the attribution tracker.
 */
enum class LinkSource {
    DEEP_LINK,
    KOCHAVA,
}
