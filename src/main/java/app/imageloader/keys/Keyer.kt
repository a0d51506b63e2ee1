package app.imageloader.keys

import coil.request.n_2

/**
 * Maps image data plus request options to a string key.
 */
interface Keyer<in T : Any> {
    fun key(data: T, options: n_2): String
}
