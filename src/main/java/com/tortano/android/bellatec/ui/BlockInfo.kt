/*
 * Pairs a page number with an item number as one value.
 */
package com.tortano.android.bellatec.ui

data class BlockInfo(val page: Int, val item: Int)
