package app.mas.response;

import com.ca.mas.foundation.A_2;
import com.ca.mas.foundation.D_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

/**
 * Every instance returns the constant 200 from a() and null from b(), c() and getHeaders(), so
 * callers must accept nulls.
 */
@Instrumented
public final class StaticHttpResponse implements A_2 {
    @Override
    public final int a() {
        return 200;
    }

    @Override
    public final D_2 b() {
        return null;
    }

    @Override
    public final String c() {
        return null;
    }

    @Override
    public final Map<String, List<String>> getHeaders() {
        return null;
    }
}
