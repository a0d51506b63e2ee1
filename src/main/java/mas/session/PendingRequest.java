/*
 * Describes one outstanding request: its payload, the MssoManager, the u_2 request and the
 * receiver for its result. It also carries an id drawn from a shared counter, which
 * PendingRequestQueue uses as its key.
 */
package mas.session;

import android.os.Bundle;

import app.auth.MssoManager;

import com.ca.mas.core.MAGResultReceiver;
import com.ca.mas.foundation.u_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.atomic.AtomicLong;

@Instrumented
public final class PendingRequest {

    /**
     * result and completed are the only mutable fields, and the constructor leaves both unset.
     */
    public Bundle result;


    public final long id;
    public final MssoManager mssoManager;
    public final u_2 request;
    public final MAGResultReceiver receiver;
    public final Object payload;
    public boolean completed;

    public static final AtomicLong idCounter = new AtomicLong();

    public PendingRequest(Object payload, MssoManager mssoManager, u_2 request, MAGResultReceiver receiver) {
        // incrementAndGet makes the first id 1 and gives each instance a distinct id, even when
        // instances are built on several threads at once.
        this.id = idCounter.incrementAndGet();
        this.payload = payload;
        this.mssoManager = mssoManager;
        this.request = request;
        this.receiver = receiver;
    }
}
