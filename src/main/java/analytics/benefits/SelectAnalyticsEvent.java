/*
 * Maps four select-related view events to their reported strings, which getAnalyticsName returns
 * as given. Three strings begin with view_, while the dashboard entry uses triangle_open_select.
 */
package analytics.benefits;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum SelectAnalyticsEvent {
    TRIANGLE_SELECT_VIEW_BENEFITS("view_selectbenefits_account"),
    TRIANGLE_SELECT_VIEW_FAQ("view_select_faq"),
    TRIANGLE_SELECT_BENEFITS_HOME("view_selectbenefits_home"),
    TRIANGLE_DASHBOARD_SELECT("triangle_open_select");

    private final String analyticsName;
    SelectAnalyticsEvent(@NonNull String analyticsName) {
        this.analyticsName = analyticsName;
    }
    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }
}
