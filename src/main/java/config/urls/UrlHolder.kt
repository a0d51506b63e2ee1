package config.urls

/**
 * Holder of the English and French Quebec URLs and of a locale-based URL.
 *
 * @property quebecEnUrl The URL to the English Quebec page.
 * @property quebecFRUrl The URL to the French Quebec page.
 * @property localeBasedUrl The locale-based URL.
 */
data class UrlHolder(
    val quebecEnUrl: String,
    val quebecFRUrl: String,
    val localeBasedUrl: String
)
