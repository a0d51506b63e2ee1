/*
 * Holds one flyer entry read from JSON: its English and French titles, category, id and linked
 * stores-and-publication records.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * storesAndPublication is a MutableList, so holders can change it in place; like every other
 * property, it is null when not set.
 */
@Instrumented
data class DigitalPublication(
    @Json(name = "flyerTitle") val flyerTitle: String? = null,
    @Json(name = "flyerTitleFr") val flyerTitleFr: String? = null,
    @Json(name = "flyerCategory") val flyerCategory: String? = null,
    @Json(name = "flyerId") val flyerId: String? = null,
    @Json(name = "storesAndPublication") val storesAndPublication: MutableList<StoresAndPublication>? =
        null
) : HashMap<String, Any>()
