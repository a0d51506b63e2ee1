/*
 * Passes an entry Pair whose value is none of Double, Int, Long or String, the exact opposite of
 * PrimitiveValueFilter. For example, a Float or Boolean value passes.
 */
package analytics2

import android.util.Pair
import functions.OneArgFunction

internal class NonPrimitiveValueFilter : OneArgFunction<Any, Boolean> {
    override fun invoke(input: Any): Boolean {
        val value = (input as Pair<String, Any>).second
        val notDouble: Boolean = value !is Double
        val notInt = value !is Int
        val notLong = value !is Long
        val notString = value !is String

        return notDouble && notInt && notLong && notString;

    }
}
