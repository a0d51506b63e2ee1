/*
 * Gson model of a status reply, with status, last-updated time and the success flag all held as
 * strings rather than as parsed types.
 */
package app.payment.enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class StatusResponse {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("lastUpdated")
    @Expose
    public String lastUpdated;

    @SerializedName("success")
    @Expose
    public String success;
}
