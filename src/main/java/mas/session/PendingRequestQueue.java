/*
 * Singleton map of registered RequestState objects, keyed by their request's id and kept in
 * registration order.
 */
package mas.session;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.LinkedHashMap;

@Instrumented
public final class PendingRequestQueue {
    public static final PendingRequestQueue INSTANCE = new PendingRequestQueue();

    public final LinkedHashMap pending = new LinkedHashMap<>();

    /**
     * synchronized serialises concurrent registrations on this instance. Registering a second
     * state with the same id replaces the first but keeps the original position.
     */
    public final synchronized void register(RequestState state) {
        pending.put(state.request.id, state);
    }
}
