/*
 * Closed set of card click events, where only card clicks carry a card type.
 */
package app.analytics.events2

sealed class CardEvent {
    data object StaticBannerClickEvent : CardEvent()
    data object MarketingBannerV3ClickEvent : CardEvent()
    data class CardClickEvent(val cardType: String) : CardEvent()
}
