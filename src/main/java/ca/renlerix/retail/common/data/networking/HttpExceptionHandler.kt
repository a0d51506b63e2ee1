/*
 * Holds an optional HttpErrorListener through a weak reference, so the handler does not keep the
 * listener alive.
 */
package ca.renlerix.retail.common.data.networking

import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference

/**
 * Http exception handler class
 */
@Instrumented
class HttpExceptionHandler {

    var listener: WeakReference<HttpErrorListener?> = WeakReference(null)

}
