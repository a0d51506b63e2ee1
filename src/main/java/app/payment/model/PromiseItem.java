/*
 * Gson model for one promise whose amount, method and paid fields go out as promiseAmt,
 * promiseMethod and promisePaid. The method is always the text NULL, not a null reference.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PromiseItem {

    @SerializedName("promiseAmt")
    @Expose
    private String amount;

    @SerializedName("promiseMethod")
    @Expose
    private String method;

    @SerializedName("promisePaid")
    @Expose
    private String paid;

    public PromiseItem(String amount, String paid) {
        this.amount = amount;
        this.method = "NULL";
        this.paid = paid;
    }
}
