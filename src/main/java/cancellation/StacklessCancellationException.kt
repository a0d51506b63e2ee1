package cancellation

import java.util.concurrent.CancellationException

/**
 * A [CancellationException] that does not contain a stacktrace.
 *
 * Extend it if you need your cancellation reason to not be expensive.
 *
 * @param message Optional, debug message
 */
public abstract class StacklessCancellationException(message: String? = null) : CancellationException(message) {
    /**
     * Throwable's constructor calls this, so each instance gets the shared empty array instead of
     * walking the stack.
     */
    override fun fillInStackTrace(): Throwable {
        // Skip capturing a stack trace; a shared empty one is used instead.
        stackTrace = EmptyStackTrace
        return this
    }
}
