/*
 * Holds fixed string arrays: storeAttributeKeys with 21 attribute keys, loyaltyAttributeKeys with
 * 4, and analyticsEventNames with 20 event names, part of them read from AnalyticsEventName. The
 * init block then builds five more local name arrays and concatenates them with
 * analyticsEventNames. Each property comes from a lambda invoked on the spot, so the property
 * holds the array itself.
 */
package analytics2

import analytics.events2.AnalyticsEventName

/**
 * As a Kotlin object it has one instance. Its property initializers and init block run once, in
 * textual order, when the object is first accessed.
 */
internal object TrackedEventNames {
    /**
     * The last eight keys sit two or three per line, but this is one flat list: fb_installation_id
     * is index 13, and wishlist_count, the last key, is index 20.
     */
    val storeAttributeKeys: Array<String> = {
        arrayOf(
            "store_id",
            "user_in_store",
            "user_in_store_number",
            "province",
            "cars_in_garage",
            "permission_push",
            "permission_location",
            "permission_camera",
            "pushoptin_ctr_rewards",
            "pushoptin_ctr_salealerts",
            "pushoptin_ctr_offers",
            "pushoptin_ctr_orders",
            "pushoptin_ctr_other", "fb_installation_id", "emailoptin_ctr", "emailoptin_triangle",
            "loyalty_has_offers_left", "loyalty_has_swap_left", "ts_subscription_status",
            "ts_subscription_version", "wishlist_count"
        )
    }.invoke()

    /**
     * The trailing comma after loyalty_card_type is legal syntax and adds no element, so this
     * array has exactly 4 entries.
     */
    val loyaltyAttributeKeys: Array<String> = {
        arrayOf(
            "loyalty_user",
            "logged_in",
            "loyalty_is_select",
            "loyalty_card_type",
        )
    }.invoke()

    /**
     * The first 11 entries take their text from AnalyticsEventName's analyticsName, and the other
     * 9 are literals. Initializers run in textual order and the init block reads this property, so
     * it must stay declared above init to be set there.
     */
    val analyticsEventNames: Array<String> = {
        arrayOf(
            AnalyticsEventName.TRIANGLE_OPEN_OFFER_TAB.analyticsName,
            AnalyticsEventName.TRIANGLE_VIEW_OFFER_DETAIL.analyticsName,
            AnalyticsEventName.TRIANGLE_ACTIVATE_OFFER.analyticsName,
            AnalyticsEventName.TRIANGLE_ACTIVATE_OFFER_ALL.analyticsName,
            AnalyticsEventName.TRIANGLE_OPEN_OFFER_SWAP_TAB.analyticsName,
            AnalyticsEventName.TRIANGLE_OFFER_CLICK_SWAP.analyticsName,
            AnalyticsEventName.TRIANGLE_OFFER_CLICK_SELECT.analyticsName,
            AnalyticsEventName.TRIANGLE_OFFER_SWAP.analyticsName,
            AnalyticsEventName.TRIANGLE_OFFER_SWAP_ERROR_UNAVAILABLE.analyticsName,
            AnalyticsEventName.TRIANGLE_OFFER_SWAP_ERROR_ALREADY_IN_WOL.analyticsName,
            AnalyticsEventName.TRIANGLE_VIEW_OFFER_CAROUSEL.analyticsName,
            "attempted_loyalty_signin",
            "successful_loyalty_signin",
            "loyalty_signin_too_many_attempts",
            "loyalty_signin_account_locked",
            "triangle_id_signup_account_created",
            "triangle_id_signup_signin_after_creation",
            "get_digital_rewards_card",
            "goal_card_linked",
            "loyalty_signin_email_not_verified"
        )
    }.invoke()

    /**
     * The arrays built here are locals of this block. registrationNextEvents holds 8 names, and
     * three of them (registration_step1_next, registration_step2_next and
     * register_mycard_continue) recur in registrationEvents.
     */
    init {
        // Combined list of all event names; built but not stored
        val registrationNextEvents = arrayOf(
            "registration_step1_next",
            "registration_step2_next",
            "registration_step3_back_signin",
            "link_my_card_continue",
            "register_mycard_continue",
            "get_new_card_continue",
            "successful_linked_card_continue",
            "success_new_digitalcard_continue",
        )
        // 23 names; apart from the three it shares with registrationNextEvents, none also appears
        // in storeEvents, tabViewEvents or commerceEvents.
        val registrationEvents = arrayOf(
            "join_triangle_reward_program",
            "link_existing_reward_card",
            "create_online_account",
            "registration_step1_next",
            "registration_step1_signin",
            "registration_step2_next",
            "registration_step2_back",
            "registration_step3_continue",
            "registration_step3_mobileno_close",
            "registration_step3_cancel",
            "complete_registration",
            "back_registration",
            "welcome_to_triangle_reward_continue",
            "marketing_email_subscribe",
            "marketing_email_skip",
            "marketing_email_continue",
            "link_register_mycard",
            "register_mycard_continue",
            "register_mycard_cancel",
            "success_online_account_creation",
            "success_online_account_creation_shopping",
            "success_account_creation_join_rewards",
            "complete_account_creation",
        )
        // 6 names; set_store and flyer_view also appear in commerceEvents, while scan_card,
        // view_qr_code and the rest appear only here among the local arrays.
        val storeEvents = arrayOf(
            "order_details",
            "set_store",
            "scan_card",
            "flyer_view",
            "view_qr_code",
            "store_details",
        )
        // 5 names, each ending in _view; none appears in commerceEvents, which has only longer
        // names such as homepage_wishlist_view and shop_flyer_view.
        val tabViewEvents = arrayOf(
            "homepage_view",
            "shop_view",
            "wishlist_view",
            "stores_view",
            "account_view",
        )
        // 86 names, the largest array. Here add_to_cart, product_tap and ecommerce_purchase are
        // the same strings as in EventAllowLists.productEvents. Names are case-sensitive literals
        // in mixed styles, such as enableSalesAlerts and add_to_ctr_Wishlist.
        val commerceEvents = arrayOf(
            "add_to_cart",
            "begin_checkout",
            "begin_checkout_product",
            "barcode_scanner",
            "order_widget_impression",
            "order_widget_show_all_tap",
            "ecommerce_purchase",
            "enableSalesAlerts",
            "shopping_cart",
            "payment",
            "order_confirmation",
            "remove_from_cart",
            "wishlist_conversion",
            "add_to_ctr_Wishlist",
            "flyout_click",
            "promotion_click",
            "search",
            "product_tap",
            "product_reco_click",
            "flyer_view",
            "shop_flyer_view",
            "flyer_product_click",
            "homepage_click_flyer",
            "instore_mode_activated",
            "esl_flash_attempt",
            "esl_flash_success",
            "triangle_registration_started",
            "view_offer",
            "loyalty_offers_activation",
            "loyalty_offers_view",
            "set_store",
            "store_locator_search",
            "written_review",
            "onboarding_location_request",
            "onboarding_location_skip",
            "onboarding_push_request",
            "onboarding_push_skip",
            "onboarding_tracking_request",
            "onboarding_tracking_skip",
            "product_share_start",
            "product_share_complete",
            "cart_share_start",
            "cart_share_complete",
            "aoa_started",
            "aoa_close",
            "aoa_complete",
            "permission_location_granted",
            "permission_location_denied",
            "permission_push_granted",
            "permission_push_denied",
            "permission_camera_granted",
            "permission_camera_denied",
            "product_filter",
            "product_sort",
            "loyalty_button_click",
            "link_existing_card",
            "category_tap",
            "category_view",
            "poe_pdp_view_details",
            "map_view",
            "homepage_wishlist_view",
            "checkout_email_notification_opted_in",
            "trianglehome_view_loyalty",
            "trianglehome_view_nonloyalty",
            "trianglehome_view_guest",
            "trianglehome_startreg_nonloyalty",
            "trianglehome_startreg_guest",
            "triangle_view_offer_swap_carousel",
            "notification_email_on",
            "notification_email_off",
            "notification_push_on",
            "notification_push_off",
            "copilot_initiate_chat",
            "copilot_received_recos",
            "copilot_product_tap",
            "copilot_contextual_tap",
            "copilot_newchat_tap",
            "copilot_feedback_tap",
            "copilot_thumbup_tap",
            "copilot_thumbdown_tap",
            "copilot_newchat _confirmed",
            "copilot_consentscreen_displayed",
            "copilot_consent_confirmed",
            "copilot_message_feedback_tap",
            "copilot_vehicle_confirmed",
            "copilot_available"
        )
        // Array plus concatenates in operand order and keeps repeats. So 86 + 20 + 8 + 5 + 23 + 6
        // gives 148 elements, with commerceEvents first and storeEvents last, and each of the five
        // names shared between the literal arrays present twice.
        commerceEvents + analyticsEventNames + registrationNextEvents + tabViewEvents + registrationEvents + storeEvents
    }
}
