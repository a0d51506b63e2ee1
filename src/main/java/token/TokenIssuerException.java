/*
 * Token exception with the fixed code 130103: each of its four constructors passes that code to
 * MasTokenException along with any message or cause given.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class TokenIssuerException extends MasTokenException {
    public TokenIssuerException() {
        super(130103);
    }

    public TokenIssuerException(String message) {
        super(130103, message);
    }

    public TokenIssuerException(String message, Throwable cause) {
        super(130103, message, cause);
    }

    public TokenIssuerException(Throwable cause) {
        super(130103, cause);
    }
}
