/*
 * Passes an int code, with an optional message and/or cause, straight to the matching Yf.b_2
 * constructor and adds no state of its own.
 */
package mas;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class MasException extends Yf.b_2 {
    public MasException(int code) {
        super(code);
    }

    public MasException(int code, String message) {
        super(code, message);
    }

    public MasException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public MasException(int code, Throwable cause) {
        super(code, cause);
    }
}
