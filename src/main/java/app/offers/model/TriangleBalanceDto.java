/*
 * Gson model for a single balance read from the capitalised TriangleBalance key; an absent key
 * leaves 0.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class TriangleBalanceDto {

    @SerializedName("TriangleBalance")
    @Expose
    public int triangleBalance;

}
