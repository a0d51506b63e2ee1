package language

/** The language a flyer is published in, as the app's Flyer model carries it. */
enum class FlyerLanguage {
    ENGLISH,
    FRENCH
}
