package com.tortano.android.bellatec.network.models

import com.squareup.moshi.Json

/**
 * One HTTP header of a service reply: its name and its values.
 */
data class StringStringIEnumerableKeyValuePair(
    @Json(name = "key") val key: String? = null,
    @Json(name = "value") val value: List<String>? = null
)
