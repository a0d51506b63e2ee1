/*
 * Predicate that accepts a content card only when its extras hold the string "true" under a
 * login-outage key. The French key is used for device language "fr", and the English key
 * otherwise.
 */
package app.signin.ui

import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment
import com.braze.models.cards.Card
import app.prefs.AppPreferences

class OutageCardFilter(val fragment: SignInFragment) : (Card?) -> Boolean {

    override fun invoke(p1: Card?): Boolean {
        val card = p1!!
        val extras = card.extras
        return (fragment.viewModel as SignInViewModel).cttUserSettings.let { userSettings ->
            val key = if (AppPreferences.getDeviceLanguage() == "fr") {
                "outage_scheduled_loyalty_login_fr"
            } else {
                "outage_scheduled_loyalty_login_en"
            }
            // A missing key gives null, so the card is rejected.
            val value = extras[key] == "true"
            value
        }
    }
}
