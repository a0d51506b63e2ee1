/*
 * Gson model for one promise entry. @SerializedName maps JSON keys to fields, so promiseAmt fills
 * promiseAmount, and absent keys leave fields null.
 */
package app.promises;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class Promise {

    @SerializedName("id")
    @Expose
    public String promiseId;
    @SerializedName("promisePaid")
    @Expose
    public String promisePaid;
    @SerializedName("promiseAmt")
    @Expose
    public Double promiseAmount;
    @SerializedName("promiseMethod")
    @Expose
    public String promiseMethod;
    @SerializedName("promiseDate")
    @Expose
    public String promiseDate;
    /**
     * Like promisePaid, this flag is kept as a String and is not parsed to a boolean.
     */
    @SerializedName("editable")
    @Expose
    public String isEditable;

}
