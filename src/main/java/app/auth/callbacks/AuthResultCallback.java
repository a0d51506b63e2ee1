/*
 * Adapts a MAS authentication outcome into what a TypedResultForwarder expects. A failure becomes
 * an InternalServiceError whose code is parsed from the x-ctfs-err header when the cause is an
 * AuthenticationException, and is 999 otherwise. A success turns the MASUser into an
 * AuthStatusResponse carrying its access token, its authentication flag and the stored clientId as
 * username.
 */
package app.auth.callbacks;

import androidx.annotation.NonNull;

import com.ca.mas.core.auth.AuthenticationException;
import com.ca.mas.foundation.MASUser;
import com.ca.mas.foundation.MASException;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.InternalServiceError;
import app.callbacks.ResultCallback;
import app.profiling.TypedResultForwarder;
import auth.AuthStatusResponse;

import java.util.List;
import java.util.Map;

@Instrumented
public final class AuthResultCallback implements ResultCallback {

    public final String clientId;
    public final TypedResultForwarder callback;

    public AuthResultCallback(String clientId, TypedResultForwarder callback) {
        this.clientId = clientId;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        // The check is on t's cause, but the headers come from getRootCause after casting t itself
        // to MASException. If that cast or any lookup throws, the catch reports 999.
        if (t.getCause() instanceof AuthenticationException) {
            try {
                Map<String, List<String>> headers = ((AuthenticationException) ((MASException) t).getRootCause()).getResponse().getHeaders();
                // Example: x-ctfs-err "885" yields code 885. A missing or empty header keeps 999,
                // and "abc" makes parseInt throw, so the catch sends 999.
                int errCode = 999;
                if(headers.containsKey("x-ctfs-err")) {
                    List<String> ctfsErr = headers.get("x-ctfs-err");
                    if(ctfsErr!=null && ctfsErr.size()>0) {
                        String ctfsErrCode = ctfsErr.get(0);
                        errCode = Integer.parseInt(ctfsErrCode);
                    }
                }
                this.callback.onFailure((new InternalServiceError(errCode)));
            } catch (Exception e) {
                this.callback.onFailure((new InternalServiceError(999)));
            }
        } else {
            this.callback.onFailure((new InternalServiceError(999)));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // This cast is outside the try, so a result that is not a MASUser throws to the caller instead
        // of reaching onFailure.
        MASUser authResponse = (MASUser) result;
        try {
            AuthStatusResponse authStatusResponse = new AuthStatusResponse();
            authStatusResponse.accessToken = authResponse.getAccessToken();
            // username is the clientId given at construction, not a value read from the MASUser.
            authStatusResponse.username = clientId;
            authStatusResponse.authenticated = authResponse.isAuthenticated();
            this.callback.onSuccess(authStatusResponse);
        } catch (Exception e) {
            this.callback.onFailure(e);
        }
    }
}
