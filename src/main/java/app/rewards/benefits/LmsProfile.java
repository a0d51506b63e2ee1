/*
 * One-field outbound body: callers set the id through the only setter, and Gson writes the private
 * field under the key lmsProfileId.
 */
package app.rewards.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LmsProfile {

    @SerializedName("lmsProfileId")
    @Expose
    private String lmsProfileId;

    public final void setLmsProfileId(String lmsProfileId) {
        this.lmsProfileId = lmsProfileId;
    }

}
