/*
 * Reports whether any FilterOptions field is set; an empty list still counts as set.
 */
package com.tortano.android.bellatec

fun FilterOptions.hasFilters(): Boolean =
    text != null || saving != null || category != null || subcategory != null
