/*
 * Holds feature switches decoded from JSON by Moshi, with each Json annotation binding a
 * constructor parameter to its key. Every property is nullable and defaults to null, so a key
 * missing from the payload leaves null instead of failing. Nested objects decode into Filters and
 * FullScreen, while toggleView stays a raw string-keyed map.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * Each Boolean? has three states: true, false, and null when the JSON omits the key, so callers
 * must choose their own default. The entries inherited from HashMap begin empty.
 */
@Instrumented
data class Features(
    @param:Json(name = "filters")
    val filters: Filters? = null,

    @param:Json(name = "toggleView")
    val toggleView: Map<String, Any>? = null,

    @param:Json(name = "fullScreen")
    val fullScreen: FullScreen? = null,

    @param:Json(name = "pdfDownload")
    val pdfDownload: Boolean? = null,

    @param:Json(name = "pdp")
    val pdp: Boolean? = null,

    @param:Json(name = "shoppingList")
    val shoppingList: Boolean? = null,

    @param:Json(name = "search")
    val search: Boolean? = null,

    @param:Json(name = "zoom")
    val zoom: Boolean? = null,

    @param:Json(name = "orientation")
    val orientation: Boolean? = null,

    @param:Json(name = "toast")
    val toast: Boolean? = null,

    @param:Json(name = "dealEnding")
    val dealEnding: Boolean? = null,

    @param:Json(name = "landingPage")
    val landingPage: Boolean? = null,

    @param:Json(name = "thumbnailsSize")
    val thumbnailsSize: Boolean? = null,

    @param:Json(name = "helpScreen")
    val helpScreen: Boolean? = null,

    @param:Json(name = "walkthrough")
    val walkthrough: Boolean? = null,

    @param:Json(name = "pageNumberOnScroll")
    val pageNumberOnScroll: Boolean? = null,

    @param:Json(name = "personalization")
    val personalization: Boolean? = null,

    @param:Json(name = "isLandingPageMessageVisible")
    val isLandingPageMessageVisible: Boolean? = null,

    @param:Json(name = "emailSignup")
    val emailSignup: Boolean? = null
) : HashMap<String, Any>()
