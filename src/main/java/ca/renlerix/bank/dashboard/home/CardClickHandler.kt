/*
 * Handles a tap on a Braze card passed as the first argument and opens its URL through the
 * fragment: "intURL" when the card asks for a web view, otherwise "extURL".
 */
package ca.renlerix.bank.dashboard.home

import android.text.TextUtils
import com.braze.models.cards.Card
import functions.OneArgFunction

class CardClickHandler(private val fragment: BankDashBoardHomeFragment) : OneArgFunction<Array<Any?>, Unit> {
    override fun invoke(p1: Array<Any?>) {
        val card = p1[0] as? Card

        // A first element that is not a Card makes card null, and TextUtils.isEmpty(null) is true,
        // so nothing is opened.
        if (!TextUtils.isEmpty(card?.url)) {
            val type = if (card!!.openUriInWebView) "intURL" else "extURL"
            val title = card.extras["title"]
            fragment.openUrl(type, card.url, title ?: "")
        }

    }
}
