/*
 * A MASRequest that can also turn a MssoManager into a StaticHttpResponse; that parse step may
 * throw IOException.
 */
package app.mas.response;

import app.auth.MssoManager;
import com.ca.mas.foundation.MASRequest;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;

@Instrumented
public interface ResponseParser<T> extends MASRequest {
    StaticHttpResponse parseResponse(MssoManager mssoManager) throws IOException;
}
