package util.errors

import java.util.concurrent.CancellationException

/**
 * A base cancellation exception that does not capture
 * a stack trace.
 *
 * @param message The accompanying message.
 */
abstract class BaseCancellationException(
    message: String? = null
) : CancellationException(
    message
) {
    /**
     * Does not call super, so no stack is walked. The trace is set to NoStackTrace.elements.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = NoStackTrace.elements

        return this
    }
}
