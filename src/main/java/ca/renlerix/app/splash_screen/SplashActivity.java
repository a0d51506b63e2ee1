/*
 * Shows the splash layout in an activity whose creation is recorded as a trace, and whose start
 * and stop are reported to the tracing library's application state monitor singleton.
 */
package ca.renlerix.app.splash_screen;

import android.os.Bundle;

import ca.renlerix.app.R;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

@Instrumented
public class SplashActivity extends androidx.appcompat.app.AppCompatActivity implements TraceFieldInterface {

    /**
     * Holds whatever trace _nr_setTrace last received; it is public and can be replaced at any
     * time.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Starts a trace named after the activity, so the method entered below is recorded under
        // it.
        TraceMachine.startTracing("SplashActivity");
        // Keep trying to enter the trace until the agent's fields are available.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SplashActivity#onCreate", null);
            } catch (NoSuchFieldError unused) {
                continue;
            }
            super.onCreate(bundle);
            setContentView(R.layout.activity_splash);
            // Closes the method entry only after super.onCreate and layout inflation, so the trace
            // covers both.
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reports after super.onStart; onStop mirrors this with activityStopped, keeping start and
        // stop counts paired.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
