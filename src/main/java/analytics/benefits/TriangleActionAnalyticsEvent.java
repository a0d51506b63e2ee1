/*
 * Holds three triangle action names, and getAnalyticsName returns each one as given. Each string
 * equals its constant name in lower case, though nothing in the code enforces that match.
 */
package analytics.benefits;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum TriangleActionAnalyticsEvent {
    TRIANGLE_OPEN_TRIANGLES_TAB("triangle_open_triangles_tab"),
    TRIANGLE_ACTION_CLICK("triangle_action_click"),
    TRIANGLE_CLICK_HELP_INFORMATION_BTN("triangle_click_help_information_btn");

    private final String analyticsName;

    TriangleActionAnalyticsEvent(@NonNull String analyticsName) {
        this.analyticsName = analyticsName;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }
}
