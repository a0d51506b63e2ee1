/*
 * Gson model of the bank account tied to an enrolment; each field binds a differently cased JSON
 * key, such as fINbr, to a readable Java name, and digit values such as account and transit
 * numbers stay as text.
 */
package app.payment.enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class FinancialInstitution {

    @SerializedName("fINbr")
    @Expose
    public String fiNumber;

    @SerializedName("acctNbr")
    @Expose
    public String accountNumber;

    @SerializedName("transitNbr")
    @Expose
    public String transitNumber;

    @SerializedName("fIName")
    @Expose
    public String fiName;

    @SerializedName("fICity")
    @Expose
    public String fiCity;

    @SerializedName("fIProv")
    @Expose
    public String fiProvince;

    @SerializedName("fICountry")
    @Expose
    public String fiCountry;

}
