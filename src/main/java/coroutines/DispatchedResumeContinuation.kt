/*
 * Wraps a delegate continuation: p resumes the delegate directly, while n first passes it through
 * kotlin.coroutines.intrinsics.b_2.b and hands the result to Nk.i_2.a.
 */
package coroutines

import kotlinx.coroutines.a_2
import kotlinx.coroutines.w_2
import coroutine.context.f_2
import coroutine.context.i_2
import qk.d_2

open class DispatchedResumeContinuation<in T>(
    @JvmField  val delegate: f_2<T>,
    context: i_2
) : a_2<T>(context, true), d_2 {

    final override fun Y(): Boolean = true

    /**
     * Null unless the delegate also implements d_2.
     */
    final override val callerFrame: d_2? get() = delegate as? d_2

    override fun p(result: Any?) {
        delegate.resumeWith(w_2.a(result))
    }

    override fun n(result: Any?) {
        val intercepted = kotlin.coroutines.intrinsics.b_2.b(delegate)
        Nk.i_2.a(w_2.a(result), intercepted)
    }
    open fun onCancelled() {}

}
