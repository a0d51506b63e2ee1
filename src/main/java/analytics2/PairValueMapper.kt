/*
 * Returns an entry Pair's value, which becomes the skipped-attribute map's value; only that map's
 * keys are logged.
 */
package analytics2

import android.util.Pair
import functions.OneArgFunction

internal class PairValueMapper : OneArgFunction<Any, Any> {
    override fun invoke(input: Any): Any {
        return (input as Pair<String, Any>).second
    }
}
