package app.common

/**
 * Flags kept for the app session. notifyMeSuccessPage: the notify-me flow was entered from its
 * alerts success page; it travels as "NotifyMeSuccessPage" to the screens after a step-up.
 */
object SessionFlags {
    @JvmField
    var notifyMeSuccessPage: Boolean = false
}
