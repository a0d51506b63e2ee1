/*
 * Thrown by JwtSegments when a token has the wrong number of segments; every constructor passes
 * the fixed code 130102 to MasTokenException.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class TokenFormatException extends MasTokenException {
    public TokenFormatException() {
        super(130102);
    }

    public TokenFormatException(String message) {
        super(130102, message);
    }

    public TokenFormatException(String message, Throwable cause) {
        super(130102, message, cause);
    }

    public TokenFormatException(Throwable cause) {
        super(130102, cause);
    }
}
