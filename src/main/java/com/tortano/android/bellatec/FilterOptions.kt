/*
 * Holds optional search filters as a parcelable value; each null field counts as unset for
 * hasFilters.
 */
package com.tortano.android.bellatec

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
public data class FilterOptions(
    val text: String? = null,
    val saving: Int? = null,
    val category: List<String>? = null,
    val subcategory: List<String>? = null
) : Parcelable
