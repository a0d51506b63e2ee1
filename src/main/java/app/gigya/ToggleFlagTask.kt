package app.gigya

/**
 * Posted on the main thread by ApiInterceptor when a GET of the member's profile is refused (401 or 403): flips
 * [flag], the same way GigyaClient flips sessionExpired when its token refresh is refused.
 */
class ToggleFlagTask : Runnable {
    override fun run() {
        flag = !flag
    }

    companion object {
        @JvmStatic
        var flag = false
    }
}
