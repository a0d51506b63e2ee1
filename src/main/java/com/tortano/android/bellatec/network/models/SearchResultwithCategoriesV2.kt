/*
 * Holds a search response: an optional page of results and an optional category list, each
 * defaulting to null.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * Equality compares these two properties, not the inherited map entries.
 */
@Instrumented
data class SearchResultwithCategoriesV2(@Json(name = "page")
                                        val page: PageV2? = null,

                                        @Json(name = "categories")
                                        val categories: List<Category>? = null): HashMap<String, Any>()
