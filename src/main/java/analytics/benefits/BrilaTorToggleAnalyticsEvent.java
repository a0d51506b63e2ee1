/*
 * Names the six outcomes of a card hold toggle: on or off, each with continue, cancel or error.
 * Each maps to a brilator_manage_ string in which CONTINUE becomes success, and getAnalyticsName
 * returns that string as given.
 */
package analytics.benefits;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum BrilaTorToggleAnalyticsEvent {
    CARD_HOLD_TOGGLE_ON_CONTINUE("brilator_manage_on_success"),
    CARD_HOLD_TOGGLE_ON_CANCEL("brilator_manage_on_cancel"),
    CARD_HOLD_TOGGLE_ON_ERROR("brilator_manage_on_error"),
    CARD_HOLD_TOGGLE_OFF_CONTINUE("brilator_manage_off_success"),
    CARD_HOLD_TOGGLE_OFF_CANCEL("brilator_manage_off_cancel"),
    CARD_HOLD_TOGGLE_OFF_ERROR("brilator_manage_off_error");

    private final String analyticsName;

    BrilaTorToggleAnalyticsEvent(@NonNull String analyticsName) {
        this.analyticsName = analyticsName;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }
}
