package urls

/** Starts a URL from its base; the caller appends the path and calls toString. */
object UrlBuilder {
    @JvmStatic
    fun of(base: String): StringBuilder = StringBuilder(base)

    @JvmStatic
    fun start(base: String): StringBuilder = StringBuilder(base)
}
