/*
 * Gson model for one transaction read from JSON: amounts, dates and merchant details are held as
 * the raw strings sent, while only the four payment fields at the end are parsed as numbers.
 */
package N8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class Transaction2 {
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("merchant")
    @Expose
    public String merchant;
    @Expose
    public String memo;
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("tranDate")
    @Expose
    public String transactionDate;
    @SerializedName("postedDate")
    @Expose
    public String postedDate;
    @SerializedName("referenceNumber")
    @Expose
    public String referenceNumber;
    @SerializedName("dateStmtBegin")
    @Expose
    public String statementStartDate;
    /**
     * When reading, Gson accepts either tranTime or transTime for this field; when writing it uses
     * tranTime.
     */
    @SerializedName(value = "tranTime", alternate = {"transTime"})
    @Expose
    public String transactionTime;
    @SerializedName("purchaserName")
    @Expose
    public String purchaserName;
    @SerializedName("accountRelationship")
    @Expose
    public String accountRelationship;
    @SerializedName("merchantPostalCode")
    @Expose
    public String merchantPostalCode;
    @SerializedName("merchantCity")
    @Expose
    public String merchantCity;
    @SerializedName("merchantStateProv")
    @Expose
    public String merchantState;
    @SerializedName("merchantCountry")
    @Expose
    public String merchantCountry;
    @SerializedName("merchantPhone")
    @Expose
    public String merchantPhone;
    @SerializedName("mccCategory")
    @Expose
    public String mccCategory;
    /**
     * These four are primitives, so a key missing from the JSON leaves them at 0 rather than null,
     * and absent cannot be told apart from zero.
     */
    @SerializedName("amountRemaining")
    @Expose
    public double amountRemaining;
    @SerializedName("numPaymentsRemaining")
    @Expose
    public int paymentsRemaining;
    @SerializedName("monthlyPayment")
    @Expose
    public double monthlyPayment;
    @SerializedName("planLength")
    @Expose
    public int planLength;
}
