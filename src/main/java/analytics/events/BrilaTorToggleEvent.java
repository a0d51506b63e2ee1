/*
 * Enumerates six analytics names, one for each on/off direction and outcome (continue, cancel,
 * error), each returned unchanged by getAnalyticsName.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum BrilaTorToggleEvent {
    /**
     * CONTINUE constants report strings ending in _success, so the enum name and the reported name
     * differ.
     */
    CARD_HOLD_TOGGLE_ON_CONTINUE("brilator_cards_on_success"),
    CARD_HOLD_TOGGLE_ON_CANCEL("brilator_cards_on_cancel"),
    CARD_HOLD_TOGGLE_ON_ERROR("brilator_cards_on_error"),
    CARD_HOLD_TOGGLE_OFF_CONTINUE("brilator_cards_off_success"),
    CARD_HOLD_TOGGLE_OFF_CANCEL("brilator_cards_off_cancel"),
    CARD_HOLD_TOGGLE_OFF_ERROR("brilator_cards_off_error");

    BrilaTorToggleEvent(@NonNull String eventName) {
        this.analyticsName = eventName;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

    private final String analyticsName;
}
