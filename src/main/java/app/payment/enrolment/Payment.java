/*
 * Gson model of one payment, with its date as a raw string and its amount as a boxed Double that
 * is null when the paymentAmt key is absent.
 */
package app.payment.enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class Payment {

    @SerializedName("paymentDate")
    @Expose
    public String paymentDate;

    @SerializedName("paymentAmt")
    @Expose
    public Double paymentAmount;
}
