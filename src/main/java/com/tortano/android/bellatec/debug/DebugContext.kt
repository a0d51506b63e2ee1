/*
 * Holds debug state in one shared instance: an orientation, a publication and a tap callback
 * taking two ints. The internal hooks blockTapped, receivedApi and description have empty bodies,
 * so the first two do nothing and description returns an empty string for every Descriptor. Some
 * Descriptor subclasses carry page and item indices.
 */
package com.tortano.android.bellatec.debug

import com.tortano.android.bellatec.Orientation
import com.tortano.android.bellatec.Publication
import okhttp3.Request
import okhttp3.Response

/**
 * Debug features for BellaTec development and test.
 */
class DebugContext private constructor() {
    var orientation: Orientation? = null
    var publication: Publication? = null

    /**
     * A callback for block taps
     */
    var blockTapHandler: ((Int, Int) -> Unit)? = null

    internal fun blockTapped(page: Int, item: Int) {}

    internal fun receivedApi(request: Request, response: Response) {}

    internal fun description(descriptor: Descriptor): String = ""

    sealed class Descriptor {
        class Attributes : Descriptor()
        class CategoriesApi : Descriptor()
        class ListPublicationsApi : Descriptor()
        class GetPublicationApi : Descriptor()
        class Publication : Descriptor()
        class SearchApi : Descriptor()
        class PageJson(val page: Int) : Descriptor()
        class Block(val page: Int, val item: Int) : Descriptor()
        class BlockJson(val page: Int, val item: Int) : Descriptor()
    }

    companion object {
        /**
         * The private constructor makes shared the only instance, so every caller reads and writes
         * the same fields.
         */
        val shared = DebugContext()
    }
}
