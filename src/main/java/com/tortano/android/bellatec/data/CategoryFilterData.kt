/*
 * Groups a header text and its checked flag with a list of subcategory items.
 */
package com.tortano.android.bellatec.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CategoryFilterData(
    val headerText: String,
    val isHeaderChecked: Boolean,
    val items: List<SubCategoryFilterData>
)
