package app.analytics.events2

/** Dashboard tile and banner event names; analyticsName is the name sent. */
enum class DashboardAnalyticsName(val analyticsName: String) {
    TRIANGLE_REWARD_CARD("triangle_reward_card"),
    TRIANGLE_CREDIT_CARD_ADVANTAGE("triangle_credit_card_advantage"),
    TRIANGLE_CREDIT_CARD_ELITE("triangle_credit_card_elite"),
    TRIANGLE_CREDIT_CARD_WORLD_ELITE("triangle_credit_card_world_elite"),
    TRIANGLE_STATIC_BANNER("triangle_static_banner"),
    TRIANGLE_BANNER_V3("triangle_banner_v3")
}
