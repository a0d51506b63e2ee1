/*
 * Singleton map from request id to PendingRequest, kept in insertion order. Each single map call
 * synchronizes on the wrapper, but iterating still needs an explicit synchronized block on the
 * map.
 */
package mas.session;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@Instrumented
public final class RequestRegistry {

    public static final RequestRegistry INSTANCE = new RequestRegistry();

    public final Map<Long, PendingRequest> pending =
            Collections.synchronizedMap(new LinkedHashMap<>());

}
