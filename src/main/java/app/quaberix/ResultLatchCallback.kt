/*
 * Passes an asynchronous lookup's outcome, through the shared IntRef, to a thread blocked on the
 * latch; an empty result or a failure gives -1.
 */
package app.quaberix

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.F_2
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class ResultLatchCallback(
    private val resultIndex: Ref.IntRef,
    private val latch: CountDownLatch
) : AdobeCallbackWithError<Array<F_2>> {

    override fun call(results: Array<F_2>) {
        // Use the first result's index, or -1 when there are no results
        val index = results.firstOrNull()?.a ?: -1
        resultIndex.element = index
        // The count goes down only after the index is stored, so the waiting thread reads the new
        // value.
        latch.countDown()
    }

    override fun fail(error: AdobeError) {
        resultIndex.element = -1
        latch.countDown()
    }
}
