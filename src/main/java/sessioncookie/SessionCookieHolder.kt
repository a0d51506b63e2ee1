package sessioncookie

/**
 * The one session cookie listener of the process.
 */
object SessionCookieHolder {
    @JvmStatic
    var listener: SessionCookieListener? = null
}
