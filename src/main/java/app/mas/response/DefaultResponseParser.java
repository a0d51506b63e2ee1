/*
 * A response parser that clears the manager's stored credentials and then returns a fresh
 * StaticHttpResponse, which reports code 200 and carries no body.
 */
package app.mas.response;

import app.auth.MssoManager;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DefaultResponseParser extends DelegatingResponse implements ResponseParser {
    @Override
    public final StaticHttpResponse parseResponse(MssoManager mssoManager) {
        mssoManager.clearCredentials();
        return new StaticHttpResponse();
    }
}
