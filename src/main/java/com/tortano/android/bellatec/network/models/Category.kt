/*
 * Holds a category's English and French titles plus its subcategory list, all optional and null
 * unless supplied.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class Category(  @Json(name="titleEn") val titleEn: String? = null,
                       @Json(name="titleFr") val titleFr: String? = null,
                       @Json(name="subcategories") val subcategories: List<SubCategory>? = null): HashMap<String, Any?>()
