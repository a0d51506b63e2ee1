/*
 * Maps a bundle key to a Pair of the key and its bundle value, with null if the key is absent.
 */
package analytics2

import android.os.Bundle
import android.util.Pair
import functions.OneArgFunction

internal class BundleEntryMapper(private val bundle: Bundle) : OneArgFunction<Any, Any> {
    override fun invoke(input: Any): Any {
        val key = input as String
        return Pair(key, bundle[key])
    }
}
