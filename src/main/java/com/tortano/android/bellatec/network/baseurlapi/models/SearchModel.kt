package com.tortano.android.bellatec.network.baseurlapi.models

import com.squareup.moshi.Json

/**
 * Body of the base-URL lookup: which client, banner and environment the flyers are asked for.
 */
data class SearchModel(
    @Json(name = "client") val client: String,
    @Json(name = "banner") val banner: String,
    @Json(name = "environment") val environment: String
)

/**
 * Answer of the base-URL lookup: the banner's id and the base URL that serves its flyers.
 */
data class BaseURLModel(
    @Json(name = "bannerId") val bannerId: String? = null,
    @Json(name = "baseUrl") val baseUrl: String? = null
)
