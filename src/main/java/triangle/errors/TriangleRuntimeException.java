/*
 * Unchecked RuntimeException subclass carrying an optional, possibly null, message.
 */
package triangle.errors;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleRuntimeException extends RuntimeException {

    public TriangleRuntimeException(@Nullable final String message) {
        super(message);
    }
}
