/*
 * Carries a desktop and a mobile string variant, each null when its JSON key is missing.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class Size(@Json(name = "desktop")val desktop: String? = null,
                @Json(name = "mobile")val mobile: String? = null):java.util.HashMap<String,Any>()
