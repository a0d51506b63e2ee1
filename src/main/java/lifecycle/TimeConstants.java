/*
 * Durations in seconds: seven days, and thirty years counted as 10950 days of 365 each, with no
 * leap days.
 */
package lifecycle;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.TimeUnit;

@Instrumented
public final class TimeConstants {
    public static final long SEVEN_DAYS_SECONDS = TimeUnit.DAYS.toSeconds(7L);
    public static final long THIRTY_YEARS_SECONDS = TimeUnit.DAYS.toSeconds(10950L);
}
