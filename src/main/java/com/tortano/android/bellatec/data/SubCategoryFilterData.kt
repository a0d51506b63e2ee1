/*
 * Pairs a subcategory label with whether that item is checked.
 */
package com.tortano.android.bellatec.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SubCategoryFilterData(val subCategoryText: String, val isItemChecked: Boolean)
