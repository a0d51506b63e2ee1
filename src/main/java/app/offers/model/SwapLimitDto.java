/*
 * Gson model for swap counters as ints; absent keys leave 0, and non-numeric values make parsing
 * throw.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class SwapLimitDto {

    @SerializedName("maxSwapLimit")
    @Expose
    public int maxSwapLimit;

    @SerializedName("swapRemaining")
    @Expose
    public int swapRemaining;

}
