package app.mas.response;

import app.auth.MssoManager;
import com.ca.mas.foundation.u_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

@Instrumented
public interface ResponseParser<T> extends u_2 {
    /**
     * Implementations may throw IOException while producing the StaticHttpResponse.
     */
    StaticHttpResponse parseResponse(MssoManager mssoManager) throws IOException;
}
