/*
 * Moshi model for one page of a publication. It carries the page's identity, its index, its pixel
 * and unit dimensions, and flags for ads, page counting and gaps, along with nested basebars,
 * grids and blocks.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a missing key and a JSON null both leave it null and callers
 * must check before use. In basebars each key holds a list of Basebar, while in grids each key
 * holds one Grid.
 */
@Instrumented
data class PageV2(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "publicationId")
    val publicationId: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "index")
    val index: Int? = null,

    @Json(name = "width")
    val width: Int? = null,

    @Json(name = "height")
    val height: Int? = null,

    @Json(name = "isAdPage")
    val isAdPage: Boolean? = null,

    @Json(name = "disclaimer")
    val disclaimer: String? = null,

    @Json(name = "unitWidth")
    val unitWidth: Double? = null,

    @Json(name = "unitHeight")
    val unitHeight: Double? = null,

    @Json(name = "countTowardsPageCount")
    val countTowardsPageCount: Boolean? = null,

    @Json(name = "noGapAfterPage")
    val noGapAfterPage: Boolean? = null,

    @Json(name = "basebars")
    val basebars: Map<String, List<Basebar>>? = null,
    @Json(name = "grids")
    val grids: Map<String, Grid>? = null,
    @Json(name = "blocks")
    val blocks: List<BlockV2>? = null
) : HashMap<String, Any?>()
