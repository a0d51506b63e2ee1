/*
 * Zero-argument thunk whose branch number picks one of two deferred actions, casting source and
 * extra to what that branch needs. A wrong type throws ClassCastException.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.State
import kotlin.jvm.functions.Function0

public class DeferredActionThunk(
    private val branch: Int,
    private val source: Any?,
    private val extra: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (branch) {
            // Fires the add-shortcut action only while the State holds true, and returns Unit
            // either way. A missing map entry throws through !!.
            0 -> {
                source as State<Boolean>
                if (source.value) {
                    extra as Map<String, Any?>
                    (extra["bank_dashboard_add_shortcut_click_action"]!! as (Array<out Any?>) -> Unit)
                        .invoke(arrayOf<Any?>())
                }
                return Unit
            }
            else -> {
                source as String
                return com.braze.storage.h0_2.b(source, extra)
            }
        }
    }
}
