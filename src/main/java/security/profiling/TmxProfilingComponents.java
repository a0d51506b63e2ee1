/*
 * Plain holder pairing the Application with an optional profiling handle; the factory sets only
 * the application, so the handle starts null.
 */
package security.profiling;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TmxProfilingComponents {
    @NonNull
    public Application application;
    @Nullable
    public TMXProfilingHandle profilingHandle;
}
