/*
 * Bundles the session, device, app, attribution, payload queue and tracking objects into one
 * immutable context handed to jobs.
 */
package jobs;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.AppInfo;
import attribution.Attribution;
import device.DeviceInfo;
import payload.PayloadQueue;
import session.Session;
import tracking.Tracking;

@Instrumented
public final class JobContext {

    // Copied from the device info when the context is built.
    public final long timeMillis;

    @NonNull
    public final Session session;

    @NonNull
    public final DeviceInfo device;

    @NonNull
    public final AppInfo app;

    @NonNull
    public final Attribution attribution;

    @NonNull
    public final PayloadQueue
            payloadQueue;

    @NonNull
    public final Tracking
            tracking;

    public JobContext(Session session, DeviceInfo device, AppInfo app, Attribution attribution, PayloadQueue payloadQueue, Tracking tracking) {
        // The device is dereferenced before any field is stored, so a null device throws a
        // NullPointerException during construction. The remaining arguments are stored as given,
        // with no checks.
        this.timeMillis = device.timeMillis;
        this.session = session;
        this.device = device;
        this.app = app;
        this.attribution = attribution;
        this.payloadQueue = payloadQueue;
        this.tracking = tracking;
    }
}
