/*
 * Describes one content block as read through Moshi: its layout spans, index and aspect ratio,
 * link, text, attached products and images, placements keyed by string, nested carousel blocks,
 * and the settings named controls, advance, effect, fraDur and transDur. Every property is
 * nullable with a null default, so a key missing from the JSON leaves its property null instead of
 * needing a value.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class DigitalBlock(

        @Json(name="zones")
        val zones: List<String>? = null,

        @Json(name = "colSpan")
        val colSpan: Int? = null,

        @Json(name = "rowSpan")
        val rowSpan: Int? = null,

        @Json(name = "index")
        val index: Int? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "linkUrl")
        val linkUrl: String? = null,

        @Json(name = "aspectRatio")
        val aspectRatio: Float? = null,

        @Json(name = "products")
        val products: List<Product>? = null,

        @Json(name = "images")
        val images: List<BlockImage>? = null,

        @Json(name = "text")
        val text: String? = null,

        @Json(name = "carouselPosition")
        val carouselPosition: String? = null,

        @Json(name = "carouselTheme")
        val carouselTheme: String? = null,

        @Json(name = "placement")
        val placement: Map<String,BlockPlacement>? = null,

        @Json(name = "carouselBlocks")
        val carouselBlocks: List<CarouselBlockV2>? = null,

        @Json(name = "tags")
        val tags: List<String>? = null,

        @Json(name = "controls")
        val controls: Boolean? = null,

        @Json(name = "advance")
        val advance: Boolean? = null,

        @Json(name = "effect")
        val effect: String? = null,

        @Json(name = "fraDur")
        val fraDur: Double? = null,

        @Json(name = "transDur")
        val transDur: Double? = null

) : HashMap<String, Any>()
