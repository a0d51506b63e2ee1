/*
 * Passes an entry Pair whose value is a Double, Int, Long or String. The type checks are exact, so
 * a Float such as 1.5f, or a Short, fails.
 */
package analytics2

import android.util.Pair
import functions.OneArgFunction

internal class PrimitiveValueFilter : OneArgFunction<Any, Boolean> {
    override fun invoke(input: Any): Boolean {
        val value = (input as Pair<String, Any>).second

        return value is Double ||
                value is Int ||
                value is Long ||
                value is String
    }
}
