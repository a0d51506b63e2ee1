package app.gigya

/**
 * Posted on the main thread by ApiInterceptor when any other request is refused (401 or 403): flips [flag], as
 * ToggleFlagTask does for the profile.
 */
class ToggleSecondaryFlagTask : Runnable {
    override fun run() {
        flag = !flag
    }

    companion object {
        @JvmStatic
        var flag = false
    }
}
