package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * A product placed on a flyer block: what tapping it does (actionType with sku or url), where its
 * click, video and animation regions sit (percentages of the block), and its animation settings.
 */
@Instrumented
data class ProductV2(
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "mobileUrl") val mobileUrl: String? = null,
    @Json(name = "actionType") val actionType: String? = null,
    @Json(name = "productBlockId") val productBlockId: String? = null,
    @Json(name = "contentSource") val contentSource: String? = null,
    @Json(name = "fullBlock") val fullBlock: Boolean? = null,
    @Json(name = "inblockDelay") val inblockDelay: String? = null,
    @Json(name = "inblockAutoplay") val inblockAutoplay: Boolean? = null,
    @Json(name = "inblockAudio") val inblockAudio: Boolean? = null,
    @Json(name = "inblockControls") val inblockControls: Boolean? = null,
    @Json(name = "inblockLoop") val inblockLoop: Boolean? = null,
    @Json(name = "loopCount") val loopCount: Int? = null,
    @Json(name = "clickRegions") val clickRegions: List<ProductRegion>? = null,
    @Json(name = "videoRegions") val videoRegions: List<ProductRegion>? = null
)

/**
 * A rectangle on a block, in percent of its width and height.
 */
@Instrumented
data class ProductRegion(
    @Json(name = "left") val left: Double? = null,
    @Json(name = "top") val top: Double? = null,
    @Json(name = "width") val width: Double? = null,
    @Json(name = "height") val height: Double? = null
)

@Instrumented
data class SubCategory(
    @Json(name = "titleEn") val titleEn: String? = null,
    @Json(name = "titleFr") val titleFr: String? = null
)
