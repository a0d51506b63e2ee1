/*
 * Enumerates eleven analytics names for a three-step flow plus a monthly-income prompt;
 * getAnalyticsName returns each constant's string exactly as written.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum RequestCliPageEvent {
    /**
     * Each step has a constant for reaching it and others for its buttons, for example STEP2 with
     * STEP2_SUBMIT and STEP2_CANCEL.
     */
    REQUEST_CLI_STEP1("Triangle_ReqCLIPage_Step1"),
    REQUEST_CLI_STEP1_CONTINUE("Triangle_ReqCLIPage_Step1_Continue"),
    REQUEST_CLI_STEP1_CANCEL("Triangle_ReqCLIPage_Step1_Cancel"),
    REQUEST_CLI_STEP2("Triangle_ReqCLIPage_Step2"),
    REQUEST_CLI_STEP2_SUBMIT("Triangle_ReqCLIPage_Step2_Submit"),
    REQUEST_CLI_STEP2_CANCEL("Triangle_ReqCLIPage_Step2_Cancel"),
    REQUEST_CLI_STEP3("Triangle_ReqCLIPage_Step3"),
    REQUEST_CLI_STEP3_DONE("Triangle_ReqCLIPage_Step3_Done"),
    /**
     * The three income answers map to strings ending in Yes, No_change and Cross.
     */
    REQUEST_CLI_MONTHLY_INCOME_CORRECT("Triangle_ReqCLIPage_MonIncome_Yes"),
    REQUEST_CLI_MONTHLY_INCOME_CHANGE("Triangle_ReqCLIPage_MonIncome_No_change"),
    REQUEST_CLI_MONTHLY_INCOME_CANCEL("Triangle_ReqCLIPage_MonIncome_Cross");

    RequestCliPageEvent(@NonNull String name) {
        this.analyticsName = name;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

    private final String analyticsName;
}
