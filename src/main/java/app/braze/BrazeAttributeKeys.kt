package app.braze

/**
 * The Braze custom attributes that hold a yes/no value; every other tracked attribute is text.
 */
object BrazeAttributeKeys {
    val booleanKeys: Set<String> = setOf(
        "user_in_store",
        "permission_push",
        "permission_location",
        "permission_camera",
        "pushoptin_ctr_rewards",
        "pushoptin_ctr_salealerts",
        "pushoptin_ctr_offers",
        "pushoptin_ctr_orders",
        "pushoptin_ctr_other",
        "emailoptin_ctr",
        "emailoptin_triangle",
        "loyalty_has_offers_left",
        "loyalty_has_swap_left",
        "loyalty_user",
        "logged_in",
        "loyalty_is_select",
    )
}
