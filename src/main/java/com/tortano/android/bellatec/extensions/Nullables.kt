/*
 * Null-to-default extensions for nullable values, e.g. null Double becomes 0.0.
 */
package com.tortano.android.bellatec.extensions

internal fun Double?.orZero(): Double = this ?: 0.0

internal fun Boolean?.orFalse(): Boolean = this ?: false
