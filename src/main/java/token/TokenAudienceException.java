/*
 * Token exception whose every constructor passes the fixed code 130104 to MasTokenException, so
 * the code stays the same whatever message or cause is given.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class TokenAudienceException extends MasTokenException {
    public TokenAudienceException() {
        super(130104);
    }

    public TokenAudienceException(String message) {
        super(130104, message);
    }

    public TokenAudienceException(String message, Throwable cause) {
        super(130104, message, cause);
    }

    public TokenAudienceException(Throwable cause) {
        super(130104, cause);
    }
}
