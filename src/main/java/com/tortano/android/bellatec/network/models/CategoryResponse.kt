/*
 * Carries an English title and a subcategory list read from JSON keys of the same names; both stay
 * null unless supplied.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

@Instrumented
data class CategoryResponse(@Json(name="titleEn") val titleEn: String? = null,
                            @Json(name="subcategories") val subcategories: List<SubCategory>? = null): HashMap<String, Any?>()
