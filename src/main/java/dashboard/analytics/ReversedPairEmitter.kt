/*
 * Mirrors PairEmitter for comb's second source, but places the new value second in the pair.
 */
package dashboard.analytics

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class ReversedPairEmitter(
    private val previous: Ref.ObjectRef<Any?>,
    private val canEmit: Ref.BooleanRef,
    private val liveData: MediatorLiveData<Pair<Any?, Any?>>,
    private val pending: Ref.BooleanRef,
    private val pairResult: Ref.ObjectRef<Any?>
) : (Any?) -> Unit {


    override fun invoke(p1: Any?) {
        // E.g. with previous at 5 and canEmit set, input 7 posts (5, 7) and clears canEmit. A
        // following 8 then posts nothing until the other source's emitter sets canEmit again.
        if (p1 != null && previous.element != null && canEmit.element) {
            liveData.setValue(
                Pair(
                    previous.element,
                    p1
                )
            )
        }
        pending.element = true
        canEmit.element = false
        pairResult.element = p1
    }

}
