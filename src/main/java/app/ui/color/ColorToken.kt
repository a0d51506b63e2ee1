/*
 * Names the app's colours as enum constants, each wrapping a Compose Color written as 0xAARRGGBB.
 * The getter has a fixed JVM name, so Java code calls it by that name.
 */
package app.ui.color

import androidx.compose.ui.graphics.Color

/** Design-system colour tokens. */
enum class ColorToken(@get:JvmName("getColor_0d7_KjU") val color: Color) {
    /**
     * DEFAULT and SITBO_CONTENT_COLOR share one value, as do RED and BADGE_INDICATOR, but they
     * remain separate constants.
     */
    DEFAULT(Color(0xFF1F1F1F)),
    WHITE(Color(0xFFFFFFFF)),
    BLACK(Color(0xFF000000)),
    RED(Color(0xFFD0021B)),
    SECONDARY_RED(Color(0xFFB00020)),
    SECONDARY_GREEN(Color(0xFF2E7D32)),
    GREY_3(Color(0xFFF7F7F7)),
    GREY_10(Color(0xFFE6E6E6)),
    GREY_85(Color(0xFF262626)),
    SITBO(Color(0xFF0B3D91)),
    SITBO_CONTENT_COLOR(Color(0xFF1F1F1F)),
    BADGE_INDICATOR(Color(0xFFD0021B)),
    COLL_OFFER_BG(Color(0xFFFFF4E5)),
    INFO_BG(Color(0xFFE8F1FB)),
    OUTAGE_BANNER_BG(Color(0xFFFFF8E1)),
    SELECT_BANNER_BACKGROUND(Color(0xFFF2F2F2)),
    WORLD_COLOR(Color(0xFF3C3C3C)),
    WORLD_ELITE(Color(0xFF111111)),
    PAYMENT_CARD_WORLD_BG(Color(0xFF4A4A4A)),
    PAYMENT_CARD_WORLD_ELITE_BG(Color(0xFF1A1A1A)),
    SWITCH_OFF_COLOR(Color(0xFFBDBDBD)),
    /**
     * Alpha 0x33 is 51 of 255, which gives black at about 20% opacity.
     */
    CARD_SHADOW_COLOR(Color(0x33000000))
}
