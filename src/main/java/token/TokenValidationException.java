/*
 * Raised by HmacTokenValidator when signing fails or a signature is missing or does not match;
 * every constructor passes the fixed code 130105 to MasTokenException.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class TokenValidationException extends MasTokenException {
    public TokenValidationException() {
        super(130105);
    }

    public TokenValidationException(String message) {
        super(130105, message);
    }

    public TokenValidationException(String message, Throwable cause) {
        super(130105, message, cause);
    }

    public TokenValidationException(Throwable cause) {
        super(130105, cause);
    }
}
