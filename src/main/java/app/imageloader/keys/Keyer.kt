/*
 * Contract for turning a data value and request options into a string key.
 */
package app.imageloader.keys

import coil.request.Options

interface Keyer<in T : Any> {
    fun key(data: T, options: Options): String
}
