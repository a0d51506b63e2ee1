/*
 * Enumerates five analytics names, each constant keeping its mixed-case string exactly as written
 * for getAnalyticsName to return.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum ManageCardEvent {
    /**
     * The reported string is the constructor argument, not the constant name, for example
     * MANAGE_CARD_PAGE_PIN_CHANGE reports Triangle_ManCrdPage_ChangePin.
     */
    MANAGE_CARD_PAGE_REPORT_STOLEN_CARD("Triangle_ManCrdPage_ReportLostStolenCrd"),
    MANAGE_CARD_PAGE_PIN_CHANGE("Triangle_ManCrdPage_ChangePin"),
    MANAGE_CARD_PAGE_REQUEST_CREDIT_INCREASE("Triangle_ManCrdPage_ReqCLI"),
    MANAGE_CARD_PAGE_REQUEST_SUPP_CARD("Triangle_ManCrdPage_ReqSupp"),
    MANAGE_CARD_PAGE_NOTIFY_ME_AERTS("Triangle_ManCrdPage_NotifyAlerts");

    ManageCardEvent(@NonNull String name) {
        this.analyticsName = name;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

    private final String analyticsName;
}
