/*
 * Holds two mutable string lists, categories and subcategories, both empty by default.
 */
package com.tortano.android.bellatec.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CategorySelection(
    var categories: List<String> = emptyList(),
    var subcategories: List<String> = emptyList()
)
