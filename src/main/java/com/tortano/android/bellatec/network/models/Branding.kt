/*
 * Holds branding settings parsed from JSON with Moshi. Each property's @Json name matches its own
 * key, and every property is nullable with a null default, so an absent key leaves that value
 * null.
 */
package com.tortano.android.bellatec.network.models

import com.squareup.moshi.Json

/**
 * Because the class extends HashMap, it can also hold map entries, which are separate from the
 * declared properties.
 */
data class Branding(
    @Json(name = "primaryColor") val primaryColor: String? = null,
    @Json(name = "secondaryColor") val secondaryColor: String? = null,
    @Json(name = "tertiaryColor") val tertiaryColor: String? = null,
    @Json(name = "accessKey") val accessKey: String? = null,
    @Json(name = "logo") val logo: Logo? = null,
    @Json(name = "scrollArea") val scrollArea: ScrollArea? = null,
    @Json(name = "helpScreenImage") val helpScreenImage: String? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "font") val font: String? = null,
    @Json(name = "disclaimerFont") val disclaimerFont: String? = null,
    @Json(name = "landingPageMessage") val landingPageMessage: String? = null,
    @Json(name = "walkthroughContent") val walkthroughContent: String? = null,
    @Json(name = "rewardsButtonTitle") val rewardsButtonTitle: String? = null
) : HashMap<String, Any?>()
