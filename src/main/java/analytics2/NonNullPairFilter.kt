/*
 * Passes an entry Pair only when its value is non-null; the accepted-attribute stream applies it
 * before PrimitiveValueFilter.
 */
package analytics2

import android.util.Pair
import functions.OneArgFunction

internal class NonNullPairFilter : OneArgFunction<Any, Boolean> {
    override fun invoke(input: Any): Boolean {
        return (input as Pair<*, *>).second != null
    }
}
