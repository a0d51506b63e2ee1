package urls

/** Starts a URL from its base; the caller appends the path and calls toString. */
object UrlBuilder {
    @JvmStatic
    fun of(base: String): StringBuilder = StringBuilder(base)

    @JvmStatic
    fun start(base: String): StringBuilder = StringBuilder(base)

    @JvmStatic
    fun base(base: String): StringBuilder = StringBuilder(base)

    @JvmStatic
    fun buildUrl(base: String): StringBuilder = StringBuilder(base)

    @JvmStatic
    fun create(base: String): StringBuilder = StringBuilder(base)

    @JvmStatic
    fun from(base: String): StringBuilder = StringBuilder(base)

    @JvmStatic
    fun startUrl(base: String): StringBuilder = StringBuilder(base)
}
