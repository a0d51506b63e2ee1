/*
 * Gson model of a credit card account's statement and balances. Most amounts and dates are raw
 * strings. One flag is a primitive boolean, billing dates are an array, and payment info is a
 * nested CycleState. Fields without @SerializedName use their Java names as JSON keys.
 */
package app.network.dto;

import app.response.CycleState;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CreditCardStatementDto {
    @Expose
    public String accountCurrency;
    @Expose
    public String accountNickname;
    @Expose
    public String accountStatus;
    @Expose
    public String accountType;
    /**
     * Primitive boolean, so it stays false when the JSON lacks the key, unlike the boxed Boolean
     * fields elsewhere.
     */
    @SerializedName("transientref_cardTempHold")
    @Expose
    public boolean cardTempHold;
    /**
     * The Java name differs from the JSON key statementAmtFullPmt.
     */
    @SerializedName("statementAmtFullPmt")
    @Expose
    public String statementAmountFullPayment;
    @SerializedName("statementBalanceDueAmt")
    @Expose
    public String statementBalanceDueAmt;
    /**
     * Array of raw date strings; null when the key is absent.
     */
    @SerializedName("billingDates")
    @Expose
    public String[] billingDates;
    @SerializedName("nextStatementDate")
    @Expose
    public String nextStatementDate;
    @SerializedName("lastStatementDate")
    @Expose
    public String lastStatementDate;
    @SerializedName("requestedPTPDate")
    @Expose
    public String requestedPTPDate;
    @SerializedName("productCode")
    @Expose
    public String productCode;
    @SerializedName("paymentDueDate")
    @Expose
    public String paymentDueDate;
    @SerializedName("pastDueAmt")
    @Expose
    public String pastDueAmt;
    @SerializedName("minPaymentDueAmt")
    @Expose
    public String minPaymentDueAmt;
    @SerializedName("notifyMeEnrolmentState")
    @Expose
    public String notifyMeEnrolmentState;
    @SerializedName("statementDueAmt")
    @Expose
    public String statementDueAmt;
    @SerializedName("transientReference")
    @Expose
    public String transientReference;
    @SerializedName("availableCreditAmt")
    @Expose
    public String availableCreditAmt;
    @SerializedName("currentBalanceAmt")
    @Expose
    public String currentBalanceAmt;
    @SerializedName("creditLimitAmt")
    @Expose
    public String creditLimitAmt;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("lastPaymentDate")
    @Expose
    public String lastPaymentDate;
    @SerializedName("lastPaymentAmt")
    @Expose
    public String lastPaymentAmt;
    @SerializedName("lastAccessDateTime")
    @Expose
    public String lastAccessDateTime;
    @SerializedName("rewardBalance")
    @Expose
    public String rewardBalance;
    @Expose
    public CycleState paymentInfo;
}
