/*
 * Masthead settings: a logo of any type, by default the tc_logo drawable, and a disabled flag.
 */
package com.tortano.android.bellatec.ui

import com.tortano.android.bellatec.R

data class MastheadStyle(
    val logo: Any? = R.drawable.tc_logo,
    val isDisabled: Boolean = false,
) {
    companion object {
        val Default = MastheadStyle()
    }
}
