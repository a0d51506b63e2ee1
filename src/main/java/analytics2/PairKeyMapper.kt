/*
 * Returns an entry Pair's key, which becomes the accepted-attribute map's key.
 */
package analytics2

import android.util.Pair
import functions.OneArgFunction

internal class PairKeyMapper : OneArgFunction<Any, String> {
    override fun invoke(input: Any): String {
        return (input as Pair<String, Any>).first
    }
}
