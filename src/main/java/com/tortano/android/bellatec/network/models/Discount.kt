package com.tortano.android.bellatec.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * "discount": {
 *             "values": [
 *                 25
 *             ]
 *         }
 */
@Keep
data class Discount(
    @Json(name = "values") val propertyValues: List<Int>? = null
): HashMap<String, Any?>()
