package app.mas.response;

import com.ca.mas.foundation.MASResponse;
import com.ca.mas.foundation.MASResponseBody;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

/**
 * Every instance returns the constant 200 from getResponseCode() and null from getBody(),
 * getResponseMessage() and getHeaders(), so
 * callers must accept nulls.
 */
@Instrumented
public final class StaticHttpResponse implements MASResponse {
    @Override
    public final int getResponseCode() {
        return 200;
    }

    @Override
    public final MASResponseBody getBody() {
        return null;
    }

    @Override
    public final String getResponseMessage() {
        return null;
    }

    @Override
    public final Map<String, List<String>> getHeaders() {
        return null;
    }
}
