/*
 * Checked IOException subclass carrying an optional, possibly null, message.
 */
package triangle.errors;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

@Instrumented
public final class TriangleIoException extends IOException {

    public TriangleIoException(@Nullable final String message) {
        super(message);
    }
}
