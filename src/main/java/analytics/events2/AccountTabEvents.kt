package analytics.events2

import android.os.Bundle

/** The account tabs' login type ("triangle" or "mastercard"), sent when the tabs open. */
class LoginTypeEvent(val loginType: String) : SimpleLoyaltyEvent("login_type") {
    override fun getParams(): Bundle? = Bundle().apply { putString("login_type", loginType) }
}

/** A tab of the account tabs chosen by the member. */
class TabSelectEvent(eventName: String) : SimpleLoyaltyEvent(eventName)
