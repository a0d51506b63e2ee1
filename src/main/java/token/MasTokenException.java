/*
 * Base of the token exceptions. Each constructor passes an int code to CodedException, together
 * with an optional message and cause, and each subclass fixes its own code.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

import errors.CodedException;

@Instrumented
public class MasTokenException extends CodedException {
    public MasTokenException(int id) {
        super(id);
    }

    public MasTokenException(int id, String message) {
        super(id, message);
    }

    public MasTokenException(int id, String message, Throwable cause) {
        super(id, message, cause);
    }

    public MasTokenException(int id, Throwable cause) {
        super(id, cause);
    }
}
