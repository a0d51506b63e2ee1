/*
 * Wraps one DalviZoApi in a final, non-null-annotated field so it can be injected as a single
 * dependency. The constructor stores the given reference.
 */
package di.providers;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.dalvizo.api.DalviZoApi;

@Instrumented
public final class DalviZoRepositoryHolder {
    @NonNull
    public final DalviZoApi repository;

    public DalviZoRepositoryHolder(@NonNull DalviZoApi repository) {
        this.repository = repository;
    }
}
