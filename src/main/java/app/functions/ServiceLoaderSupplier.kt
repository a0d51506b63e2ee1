/*
 * Returns one of three values picked by classType: 0 gives c_2.c(), 1 gives a list of pairs built
 * from u_2.a, and any other value gives InAppMessageBase.j().
 */
package app.functions

import coil3.A_2
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.u_2
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.triggers.actions.c_2

class ServiceLoaderSupplier(val classType: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (classType) {
            0 -> {
                c_2.c()
            }
            1 -> {
                // Entries are sorted with A_2 before mapping, so the pairs keep that order; each
                // entry is cast to FetcherServiceLoaderTarget, and a failed cast throws.
                u_2.a.value.sortedWith(A_2()).mapNotNull {
                    val target = it as FetcherServiceLoaderTarget<Any>
                    // targets without a type are skipped
                    target.b() to (target.type() ?: return@mapNotNull null)
                }
            }
            else -> {
                InAppMessageBase.j()
            }
        }
    }
}
