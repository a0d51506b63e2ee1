/*
 * Single-constant enum whose analytics name is hardcoded in the no-argument constructor rather
 * than passed per constant; getAnalyticsName returns that fixed string.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum BankSignInModCheckEvent {
    BANK_SIGN_IN_MOD_CHECK;

    BankSignInModCheckEvent() {
        this.analyticsName = "mod10check_match";
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

    private final String analyticsName;
}
