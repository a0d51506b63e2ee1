package ca.renlerix.bank.dashboard.home

import com.braze.models.cards.Card

/** A tap on a marketing banner: hands the card to the marketing banner action, when the map has one. */
class BannerCardClickAction(
    private val card: Card?,
    private val actions: Map<String, Function1<Array<out Any?>, Unit>>
) : () -> Unit {
    override fun invoke() {
        actions["bank_dashboard_marketing_banner_v2_action"]?.invoke(arrayOf(card))
    }
}
