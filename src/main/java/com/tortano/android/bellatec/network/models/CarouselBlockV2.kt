/*
 * Describes one carousel block as a data class whose properties map to JSON keys of the same
 * names. Each property is nullable and defaults to null, and the class also inherits the map
 * behaviour of HashMap.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * Slide, span, index and exclusion values are kept in typed properties, separate from any entries
 * stored through the inherited map.
 */
@Instrumented
data class CarouselBlockV2(  @Json(name="slideNumber") val slideNumber: Int? = null,
                             @Json(name="dataBlockId") val dataBlockId: String? = null,
                             @Json(name="documentName") val documentName: String? = null,
                             @Json(name="colSpan") val colSpan: Int?  = null,
                             @Json(name="rowSpan") val rowSpan: Int?  = null,
                             @Json(name="products") val products: List<ProductV2>?  = null,
                             @Json(name="images") val images: List<BlockImage>?  = null,
                             @Json(name="blockIndex") val blockIndex: Int?  = null,
                             @Json(name="text") val text: String? = null,
                             @Json(name="excludeSlide") val excludeSlide: Boolean? = null): HashMap<String, Any?>()
