package com.tortano.android.bellatec

/**
 * Receives the flyer library's error, info and warning messages (see FLog); set through `logger`.
 */
interface Logger {
    fun error(message: String)
    fun info(message: String)
    fun warning(message: String)
}
