package dashboard.analytics

import androidx.lifecycle.K_2
import kotlin.jvm.internal.Ref
import kotlin.Unit
import mk.q_2

class ReversedPairEmitter(
    private val previous: Ref.ObjectRef<Any?>,
    private val canEmit: Ref.BooleanRef,
    private val liveData: K_2<q_2<Any?, Any>>,
    private val pending: Ref.BooleanRef,
    private val pairResult: Ref.ObjectRef<Any?>
) : kotlin.jvm.functions.Function1 {


    override fun invoke(p1: Any?): Any? {
        // Emits (previous, new), the reverse of PairEmitter, only when both are non-null and
        // canEmit is set.
        if (p1 != null && previous.element != null && canEmit.element) {
            liveData.setValue(
                q_2(
                    previous.element,
                    p1
                )
            )
        }
        // Runs on every call, null included, so at most one pair is emitted until canEmit is set
        // again.
        pending.element = true
        canEmit.element = false
        pairResult.element = p1
        return Unit
    }

}
