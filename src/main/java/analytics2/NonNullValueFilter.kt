/*
 * Same non-null value test, applied to the skipped-attribute stream before
 * NonPrimitiveValueFilter.
 */
package analytics2

import android.util.Pair
import functions.OneArgFunction

internal class NonNullValueFilter : OneArgFunction<Any, Boolean> {
    override fun invoke(input: Any): Boolean {
        return (input as Pair<String, Any>).second != null
    }
}
