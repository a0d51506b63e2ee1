/*
 * Schedules itself again on its handler 500 ms later while the shared counter is below 1, and
 * raises the counter each time it does.
 */
package app.inappmessage

import android.os.Handler
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Ref

/**
 * Re-posts itself on the handler once, 500 ms later.
 */
@Instrumented
internal class DelayedRetryRunnable(
    private val counter: Ref.IntRef,
    private val handler: Handler
) : Runnable {
    override fun run() {
        if (counter.element < 1) {
            handler.postDelayed(this, 500)
            counter.element++
        }
    }
}
