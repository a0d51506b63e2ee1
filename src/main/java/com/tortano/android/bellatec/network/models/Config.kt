/*
 * Groups optional branding and features settings; both default to null, so an instance can be
 * built without arguments.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class Config( @Json(name="branding") val branding: Branding? = null,
                   @Json(name="features") val features: Features? = null): HashMap<String, Any?>()
