/*
 * Builds a new EdgeEventForwarder on each get from three parts: the analytics event bus, a screen
 * title map and a fixed table. The table pairs short attribute names with longer dotted path
 * strings. Each provider is read once per call, so the scope those providers give decides whether
 * the bus and title map are shared between forwarders.
 */
package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import analytics2.AnalyticsEventBus
import app.analytics.events.EdgeEventForwarder
class AnalyticsConfigProvider(
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>,
    private val screenMapperProvider: FragmentTitleMapProvider,
) : Factory<EdgeEventForwarder> {
    /**
     * The title map provider's result is cast to FragmentTitleMap, so get throws
     * ClassCastException if it returns another type. mapOf keeps the last value for a repeated
     * key, so loyalty_card_type, listed twice with the same path, yields one entry.
     */
    override fun get() = EdgeEventForwarder(
        bus = analyticsEventBusProvider.get(),
        host = screenMapperProvider.get() as FragmentTitleMap,
        attributes = mapOf(
            "store_id" to "_canadiantirecorporationlimited2.customerProfile.preferredStore.ctrPrefStoreId",
            "loyalty_is_select" to "_canadiantirecorporationlimited2.loyaltyInfo.loyaltyProfile.loyaltyIsselect",
            "loyalty_has_offers_left" to "_canadiantirecorporationlimited2.customerProfile.offers.hasOffers",
            "loyalty_has_swap_left" to "_canadiantirecorporationlimited2.customerProfile.offers.hasSwaps",
            "emailoptin_triangle" to "_canadiantirecorporationlimited2.consentProfile.tri.email.app.optin",
            "logged_in" to "_canadiantirecorporationlimited2.customerProfile.app.hasLoggedIn",
            "loyalty_card_type" to "_canadiantirecorporationlimited2.loyaltyInfo.loyaltyCard.cardSkin",
            "store_province" to "_canadiantirecorporationlimited2.customerProfile.postal.stateProvince",
            "loyalty_user" to "_canadiantirecorporationlimited2.loyaltyInfo.loyaltyProfile.loyaltyUser",
            "store_name" to "_canadiantirecorporationlimited2.customerProfile.preferredStore.storeName",
            "push_notification_opt_in" to "_canadiantirecorporationlimited2.consentProfile.tri.push.app.notification.optin",
            "fb_installation_id" to "_canadiantirecorporationlimited2.customerProfile.app.installationID",
            "loyalty_card_type" to "_canadiantirecorporationlimited2.loyaltyInfo.loyaltyCard.cardSkin",
            "permission_push" to "_canadiantirecorporationlimited2.consentProfile.tri.push.app.optin",
            "permission_location" to "_canadiantirecorporationlimited2.consentProfile.ctr.location.app.optin",
            "push_timestamp" to "_canadiantirecorporationlimited2.consentProfile.tri.push.app.timeStamp",
            "location_timestamp" to "_canadiantirecorporationlimited2.consentProfile.ctr.location.app.timeStamp",
            "push_opt_in_timestamp" to "_canadiantirecorporationlimited2.consentProfile.tri.push.app.notification.timeStamp",
        )
    )
}
