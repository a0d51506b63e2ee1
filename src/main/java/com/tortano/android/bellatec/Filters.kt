/*
 * Describes the offered filter choices: discount values and a category tree, where each Category
 * may nest further Categories.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class Filters(val categories: List<Category>, val discounts: List<Int>) {

  @Instrumented
  data class Category(val id: String, val subcategory: List<Category>? = null)
}
