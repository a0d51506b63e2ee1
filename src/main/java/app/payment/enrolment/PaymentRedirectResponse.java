/*
 * Gson model of a response carrying a redirect URL and a payment id, both kept as strings as
 * received.
 */
package app.payment.enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PaymentRedirectResponse {

    @SerializedName("redirectUrl")
    @Expose
    public String redirectUrl;
    @SerializedName("paymentId")
    @Expose
    public String paymentId;
}
