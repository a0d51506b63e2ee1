/*
 * Contract for validating an IdToken with an MssoManager; an implementation returns a boolean
 * result or throws one of the token exceptions.
 */
package token;

import app.auth.MssoManager;

import com.ca.mas.core.token.IdToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface TokenValidator {
    boolean validate(MssoManager masManager, IdToken idToken) throws TokenValidationException, MasTokenException;
}
