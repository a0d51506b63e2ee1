/*
 * Keeps mutable search text, an optional discount and category and subcategory lists, derives
 * filter flags from them, and builds FilterOptions from them.
 */
package com.tortano.android.bellatec.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.FilterOptions

@Instrumented
data class FilterState(
    var searchText: String = "",
    var discount: Int? = null,
    var categories: List<String> = emptyList(),
    var subcategories: List<String> = emptyList()
) {
    val hasCategoryFilters: Boolean
        get() = categories.isNotEmpty() || subcategories.isNotEmpty()

    val hasDiscountFilter: Boolean
        get() = discount != null

    /**
     * True if either list is non-empty or discount is set; search text alone never makes this
     * true, so text "shoes" with nothing else gives false.
     */
    val hasAnyFilter: Boolean
        get() = hasCategoryFilters || hasDiscountFilter

    // Empty values are passed on as null
    fun toOptions(): FilterOptions {
        return FilterOptions(
            if (searchText.isEmpty()) null else searchText,
            discount,
            if (categories.isEmpty()) null else categories,
            if (subcategories.isEmpty()) null else subcategories
        )
    }
}
