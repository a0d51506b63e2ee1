package com.tortano.android.bellatec

var flyerLogger: Logger? = null

/**
 * This is an alias, so both names read and write the one flyerLogger field.
 */
var logger: Logger?
    get() { return flyerLogger }
    set(value) { flyerLogger = value }
