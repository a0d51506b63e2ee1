/*
 * Packs a target and an integer kind into one no-argument callback, so a single class can stand
 * for several actions chosen by kind.
 */
package app.payments.ui

import ca.renlerix.retail.simplifiedregistration.triangle_id_created.TriangleIdCreatedFragment
import kotlin.jvm.functions.Function0

// Kind 0 runs the wrapped callback; any other kind runs the fragment's widget action.
class FragmentActionRunner(
    val target: Any,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // A target of the wrong type for its kind fails this cast with ClassCastException
                // when the callback runs.
                val self = this.target as Function0<*>
                self()
                return
            }

            else -> {
                val self = this.target as TriangleIdCreatedFragment
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                self.widgetContract.launchAuthorization(self.requireActivity())
                return
            }
        }
    }
}
