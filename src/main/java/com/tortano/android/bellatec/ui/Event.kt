/*
 * Two click outcomes, a URL or an SKU, each carrying optional product info.
 */
package com.tortano.android.bellatec.ui

sealed class Event {
    data class Url(val url: String, val productInfo: Map<String, Any?> = emptyMap()) : Event()
    data class Sku(val sku: String, val productInfo: Map<String, Any?> = emptyMap()) : Event()
}
