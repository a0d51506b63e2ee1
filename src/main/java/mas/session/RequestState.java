/*
 * Pairs a PendingRequest with the A_2 handler for it. PendingRequestQueue.register stores these
 * objects under the request's id.
 */
package mas.session;

import com.ca.mas.foundation.A_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RequestState {
    public final PendingRequest request;
    public final A_2 handler;

    public RequestState(PendingRequest request, A_2 handler) {
        System.currentTimeMillis();
        this.request = request;
        this.handler = handler;
    }
}
