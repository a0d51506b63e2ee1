package com.tortano.android.bellatec.ui.search

import com.tortano.android.bellatec.Publication

// Page number of the last page that has one, or 0 when none do
fun Publication.totalNumberedPages(): Int =
    pages.lastOrNull { it.pageNumber != null }?.pageNumber ?: 0
