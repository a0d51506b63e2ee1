package com.tortano.android.bellatec.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Store details returned from the server.
 */
@Keep
data class DigitalStore(
    @Json(name = "storeId") val storeId: String? = null,
    @Json(name = "storeLanguage") val storeLanguage: String? = null,
    @Json(name = "startDate") val startDate: OffsetDateTime? = null,
    @Json(name = "endDate") val endDate: OffsetDateTime? = null,
    @Json(name = "previewDate") val previewDate: OffsetDateTime? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "prov") val prov: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "latitude") val latitude: String? = null
): HashMap<String, Any?>()
