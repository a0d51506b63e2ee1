/*
 * Holds the lookup tables and helpers that the analytics listeners share when building Kochava
 * events. The arrays serve as allow and block lists checked with contains. paramRenames is filled
 * once, in the init block, when the object is first touched, and it rewrites parameter names.
 * addParameter writes one value through the setter that matches its runtime type.
 * addStoredProperties reads every user property from userPropertiesPrefs and feeds each one
 * through addParameter, so stored values are renamed and typed the same way as event parameters.
 * userPropertiesPrefs starts null and is assigned in AnalyticsRouter's init block.
 */
package analytics2

import android.annotation.SuppressLint
import android.content.SharedPreferences
import analytics.events2.AnalyticsEventName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.kochava.tracker.events.Event

/**
 * This a central location for logic shared by the analytics event listeners.
 */
@Instrumented
object AnalyticsUtils {

  // Screen names that are logged as VIEW events.
  val screenNames = arrayOf(
      "Catalogues",
      "In-Store Clearance"
  )

  /**
   * Until AnalyticsRouter assigns this, addStoredProperties sends every property as false or "",
   * and the safe calls drop UserPropertyPrefsListener's writes.
   */
  var userPropertiesPrefs: SharedPreferences? = null

  // Properties to be included with every event.
  val userPropertyKeys = arrayOf(
      "store_id",
      "loyalty_is_select",
      "loyalty_card_type",
      "offers",
      "loyalty_user",
      "logged_in",
      "epsilon_id",
      "gigya_uid"
  )

  // User property keys whose stored values are sent as booleans.
  val booleanPropertyKeys = arrayOf(
      "offers",
      "loyalty_user",
      "logged_in",
      "loyalty_is_select"
  )

  // Event names that are not sent as custom events.
  val blockedEventNames = arrayOf(
      "loyalty_signin_incorrect_credentials",
      "loyalty_tfa_remember_device",
      "loyalty_signin_getprofile_attempt",
      "successful_idp_bank_signin",
      "bank_login",
      "select_terms_views",
      "merge_status_signin_blocked",
      "merge_status",
      "Bad_Network_Connection",
      "triangle_isf_viewdetailpage",
      "triangle_credit_back_to_list",
      "filter_swap_offer",
      "tmx_tfa_results",
      "loyalty_signin_email_not_verified",
      "Triangle_GoalTracker_EditGoal",
      "triangle_isf_emptystate",
      "brilator_cards_off_cancel",
      "activate_bio_bank_signin",
      "attempted_bank_signin",
      "estatement_view",
      "brilator_cards_off_success",
      "estatement_step3_enrol",
      "bank_signin_tfa_successful",
      "Triangle_GoalTracker_GoalEdited",
      "merge_status_account_blocked",
      "bank_signin_forgot_password",
      "attempted_loyalty_signin",
      "bank_tfa_wrong_code",
      "change_loyalty_password",
      "brilator_manage_on_success",
      "Triangle_Benefits_ProHockeyLife",
      "Triangle_Benefits_Essence_Plus",
      "Triangle_Benefits_PartyCity",
      "Triangle_Benefits_LEquipeur",
      "Triangle_Benefits_Avis",
      "Triangle_Benefits_Budget",
      "Triangle_Benefits_Gas_Plus",
      "Triangle_Benefits_SportsExpert",
      "Triangle_Benefits_Atmosphere",
      "Triangle_Benefits_Marks",
      "Triangle_Benefits_HockeyTrio",
      "Triangle_Benefits_DrataBex",
      "Triangle_Benefits_SportChek",
      "triangle_dynamicbannerV2_tap",
      "credit_limit_accept_increase",
      "triangle_swapcoachmark_close",
      "bank_signin_tfa_needed",
      "Triangle_Offercard_7",
      "click_enroll_button",
      "triangle_offer_swap_success",
      "triangle_offer_click_select",
      "triangle_credit_details",
      "loyalty_tfa_success",
      "login_triage",
      "view_selectbenefits_home",
      "loyalty_signin_forgot_password",
      "brilator_cards_on_success",
      "click_merge_loyalty_card",
      "turn_on_email_notif",
      "bank_cc_payment_error_max_daily_limit",
      "TS_Active_Manage_Select_Account",
      "loyalty_tfa_timeout",
      "bank_signin_forgot_username",
      "merge_status_merge_blocked",
      "bank_tfa_timeout",
      "TS_Learn_more_dashboard",
      "deactivate_bio_bank_signin",
      "triangle_offer_swap_error_already_in_WOL",
      "merge_status",
      "click_switch_signin_from_bank",
      "activate_bio_loyalty_signin",
      "merge_status_account_blocked_ok_tapped",
      "change_bank_password",
      "brilator_cards_on_error",
      "estatement_step2_enrol",
      "triangle_isf_viewpurchasefinancing",
      "TS_Learn_more_Select_Pillar",
      "loyaltyRM_login",
      "credit_limit_defer_increase",
      "merge_status_merge_blocked_ok_tapped",
      "credit_limit_dismiss_increase",
      "loyalty_tfa_wrong_code",
      "triangle_id_reg_resend_email",
      "brilator_cards_on_cancel",
      "value_prop",
      "loyalty_signin_unknown_error",
      "goal_card_merged",
      "bank_cc_payment_success",
      "brilator_cards_off_error",
      "filter_weekly_offer",
      "_SessionBegin",
      "estatement_step1_enrol",
      "view_select_faq",
      "triangle_credit_search_results",
      "click_switch_signin_from_loyalty",
      "bank_tfa_success",
      "triangle_id_signup_step1",
      "TS_Active_Other_rewards_view_details",
      "successful_sitbo_bank_signin",
      "triangle_id_signup_step2",
      "mod10check_match",
      "bank_signin_from_loyalty",
      "brilator_manage_on_cancel",
      "loyalty_signin_tfa_needed",
      "link_existing_card",
      "bank_signin_learn_more",
      "aoa_started",
      "aoa_close",
      "aoa_complete",
      "loyalty_button_click",
      "category_tap",
      "category_view",
      "poe_pdp_view_details",
      "poe_pdp_activate_offers",
      "map_view",
      "homepage_wishlist_view",
      "barcode_scanner",
      "homepage_view",
      "shop_view",
      "stores_view",
      "account_view",
      "sign_in_page",
      "payment_webview_success",
      "payment_webview_console_output",
      "loyalty_button_unclick",
      "loyalty_custom_amount_page_visit",
      "add_to_ctr_Wishlist",
      "wishlist_share_start",
      "wishlist_share_complete",
      "product_filter",
      "product_sort",
      "shop_flyer_view",
      "shop_click_hotsale",
      "clearance_view",
      "null_search",
      "pdp_fbt_expand",
      "pdp_fbt_addtocart",
      "instore_mode_check",
      "order_widget_show_all_tap",
      "prefcentre_email_on",
      "prefcentre_email_off",
      "prefcentre_push_on",
      "prefcentre_push_off",
      "order_widget_impression",
      "store_locator_search",
      "quick_shortcut_open",
      "triangleapp_open_swap",
      "notificationcentre_emailtoggle_on",
      "notificationcentre_emailtoggle_off",
      "notificationcentre_pushtoggle_on",
      "notificationcentre_pushtoggle_off",
      "barcodescan_activated",
      "onboarding_start",
      "onboarding_complete",
      "product_share_start",
      "cart_share_start",
      "edit_order",
      AnalyticsEventName.TRIANGLE_FILTER_WEEKLY_OFFER.analyticsName,
      AnalyticsEventName.TRIANGLE_OFFER_CLICK_SWAP.analyticsName,
      AnalyticsEventName.TRIANGLE_OFFER_CLICK_SELECT.analyticsName,
      AnalyticsEventName.TRIANGLE_OFFER_SWAP_ERROR_ALREADY_IN_WOL.analyticsName,
      AnalyticsEventName.TRIANGLE_SWAPCOACHMARK_CLOSE.analyticsName,
      AnalyticsEventName.TRIANGLE_FILTER_SWAP_OFFER.analyticsName,

      "triangle_reward_shortcut_merge_tap",
      "triangle_reward_shortcut_goaltracker_tap",
      "triangle_reward_barcode_scanner_tap",
      "triangle_reward_transaction_tap",
      "trianglehome_view_loyalty",
      "trianglehome_view_nonloyalty",
      "trianglehome_view_guest",
      "trianglehome_startreg_nonloyalty",
      "trianglehome_startreg_guest",
      "triangle_view_offer_carousel",
      "triangle_view_offer_swap_carousel",
      "triangle_activate_offer",
      "triangle_offer_click_swap",
      "triangle_view_offer_detail",
      "notification_email_on",
      "notification_email_off",
      "notification_push_on",
      "notification_push_off",
      "copilot_initiate_chat",
      "copilot_chat_send_message",
      "copilot_chat_recieve_response",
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

      "product_reco_scrolling1",
      "product_reco_scrolling2",
      "payment_info_access",
      "payment_info_update",
      "payment_saved_card",
      "order_error",
      "CTMoneyRedemptionSelection",
      "CTMoneyRedemptionProcess",

      "g_pay_view",
      "vst_vehicle_update_complete",
      "vst_vehicle_add_complete",
      "vst_vehicle_remove",
      "vst_vehicle_add_start",
      "vst_vehicle_update_start",
      "vst_vehicle_selected",
      "vst_tiresize_add_start",
      "vst_tiresize_add_complete",
      "vst_tiresize_remove",
      "weekly_deals_carousel_click",
      "product_filter"
  )

  // Event parameter names that are renamed before being added to an event.
  val paramRenames = HashMap<String, String>()

  /**
   * Kotlin runs this block after the property initializers above, so paramRenames already exists
   * when it is filled; a name with no entry is sent unchanged.
   */
  init {
    // This also applies to stored properties: the stored "gigya_uid" value reaches the event as
    // "user_id".
    paramRenames["gigya_uid"] = "user_id"
    paramRenames["item_id"] = "content_id"
    paramRenames["item_name"] = "name"

    paramRenames["item_location_id"] = "origin"
    // Several sources share one target: "content", "offers_description" and "message" all become
    // "description", and "item_name", "store_name" and "button_name" all become "name".
    paramRenames["content"] = "description"
    paramRenames["campaign"] = "ad_campaign_name"
    paramRenames["transaction_id"] = "order_id"
    paramRenames["offers_description"] = "description"

    paramRenames["message_type"] = "ad_type"
    paramRenames["message"] = "description"
    // "campaign" and "promotion_name" both arrive as "ad_campaign_name".
    paramRenames["promotion_name"] = "ad_campaign_name"
    paramRenames["date"] = "now_date"
    paramRenames["store_name"] = "name"

    paramRenames["shipping"] = "shipping_fee"
    // "value" becomes "price" while "use_same_value" becomes "value"; CustomEventListener turns
    // the "value" of an add_to_cart or product_reco_click event into "use_same_value" so that it
    // still leaves as "value".
    paramRenames["value"] = "price"
    paramRenames["use_same_value"] = "value"
    paramRenames["button_name"] = "name"
    paramRenames["outcome"] = "results"
  }

  /**
   * Add the custom parameter to the event payload, renaming it per paramRenames. Null values are
   * skipped.
   *
   * @param builder the payload builder
   * @param name the property name
   * @param value the property value
   */
  @SuppressLint("CheckResult")
  fun addParameter(builder: Event, name: String, value: Any?) {
    // A null value adds nothing; addStoredProperties never passes null, because it stores false or
    // "" for missing entries.
    if (value == null) {
      return
    }

    // There is only one lookup: "item_id" becomes "content_id", "store_id" has no entry and stays
    // as is, and "use_same_value" stops at "value" rather than going on to "price".
    val adjustedName = paramRenames[name] ?: name
    // The type checks run in order; names and string values are limited to 256 characters.
    if (value is Boolean) {
      // Boolean is tested first; the boolean user properties built in addStoredProperties land
      // here.
      builder.setCustomBoolValue(adjustedName, value)
    } else if (value is String) {
      builder.setCustomStringValue(adjustedName, value)
    } else if (value is Double) {
      builder.setCustomNumberValue(adjustedName, value)
    } else if (value is Long) {
      // A Long above 2^53 loses low digits in the conversion; for example, 9007199254740993
      // becomes 9007199254740992.
      builder.setCustomNumberValue(adjustedName, value.toDouble())
    } else if (value is Int) {
      // An Int such as 3 is sent as the number 3.0.
      builder.setCustomNumberValue(adjustedName, value.toDouble())
    } else {
      // Any other type, such as Float, Short or a nested Bundle, falls back to its toString text,
      // so a Float 1.5f is sent as the string "1.5".
      builder.setCustomStringValue(adjustedName, value.toString())
    }
  }

  /**
   * Adds the stored user property values to the event payload.
   *
   * @param builder the payload builder
   */
  fun addStoredProperties(builder: Event) {

    // Read each user property; boolean keys are true only when stored as "T" (any case).
    val props = HashMap<String, Any>()
    // Every key in userPropertyKeys is visited, so each event gets all eight properties, including
    // ones that were never stored.
    for (i in userPropertyKeys.indices) {
      val key = userPropertyKeys[i]
      // An absent key reads as ""; the result is null only while userPropertiesPrefs is still
      // null.
      val pref: String? = userPropertiesPrefs?.getString(key, "")
      // booleanPropertyKeys holds four keys, and all four also appear in userPropertyKeys.
      if (booleanPropertyKeys.contains(key)) {
        // An empty string is sent as false; it is the default for a missing key and also what
        // UserPropertyPrefsListener stores for "NULL".
        if (pref != null && pref.isEmpty()) {
          props[key] = false
        } else {
          // Only "T" or "t" gives true; "true", "Y" and a null pref all give false.
          props[key] = "T".equals(pref, ignoreCase = true)
        }
      } else {
        // Non-boolean keys keep their raw text, and null is replaced by "", so the map never holds
        // null.
        props[key] = pref ?: ""
      }
    }

    // Add each property to the event.
    val keys = props.keys
    // HashMap gives no fixed order, so the parameters are not added in userPropertyKeys order.
    for (key in keys) {
      val value = props[key]
      // Every value here is a Boolean or a String, so only the first two branches of addParameter
      // are reached.
      addParameter(builder, key, value)
    }
  }
}
