/*
 * Describes one carousel block parsed from JSON with Moshi: its slide and grid position, linked
 * products and images, and text, all nullable with null defaults.
 */
package com.tortano.android.bellatec.network.models

import com.squareup.moshi.Json

/**
 * When its key is absent, excludeSlide stays null rather than false, so callers must handle three
 * states.
 */
data class CarouselBlock(
    @Json(name = "slideNumber") val slideNumber: Int? = null,
    @Json(name = "dataBlockId") val dataBlockId: String? = null,
    @Json(name = "documentName") val documentName: String? = null,
    @Json(name = "colSpan") val colSpan: Int? = null,
    @Json(name = "rowSpan") val rowSpan: Int? = null,
    @Json(name = "products") val products: List<Product>? = null,
    @Json(name = "images") val images: List<BlockImage>? = null,
    @Json(name = "blockIndex") val blockIndex: Int? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "excludeSlide") val excludeSlide: Boolean? = null
)
