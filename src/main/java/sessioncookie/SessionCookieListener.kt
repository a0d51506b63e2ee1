package sessioncookie

import android.app.Activity
import com.lanvotro.instrument.SessionCookieOnChangeListener
import com.newrelic.agent.android.NewRelic

/**
 * Links the session recorder's cookies to the New Relic session, so the two can be matched.
 */
class SessionCookieListener(activity: Activity) : SessionCookieOnChangeListener {
    override fun onChange(sessionIdCookie: String?, userIdCookie: String?) {
        sessionIdCookie?.let { NewRelic.setAttribute("sessionCookie", it) }
        userIdCookie?.let { NewRelic.setAttribute("userCookie", it) }
    }
}
