/*
 * Enumerates two step analytics names, each constant storing a fixed lowercase string that
 * getAnalyticsName returns unchanged.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum EStatementStepEvent {
    E_STATEMENT_STEP1_ENROL("estatement_step1_enrol"),
    E_STATEMENT_STEP2_ENROL("estatement_step2_enrol");

    EStatementStepEvent(@NonNull String eventName) {
        this.analyticsName = eventName;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

    /**
     * Assigned once in the constructor.
     */
    private final String analyticsName;
}
