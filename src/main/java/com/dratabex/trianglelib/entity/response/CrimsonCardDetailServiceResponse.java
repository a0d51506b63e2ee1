/*
 * Card account detail record. It holds a product code and state, several feature enrolment states,
 * statement and payment dates, balance, limit, payment and reward amounts, and a list of billing
 * dates. Every field is @Expose, and every value, including each amount and date, is kept as a
 * string. The class therefore does no numeric or date parsing and keeps the text as received. It
 * also implements BindObject.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

public class CrimsonCardDetailServiceResponse implements BindObject{
    /**
     * Reference string passed through unchanged; nothing here interprets it.
     */
    @Expose
    String transientReference;
    @Expose
    String productCode;
    /**
     * State values are free strings, and this class defines no allowed set, so comparisons must
     * use the exact text received.
     */
    @Expose
    String state;
    /**
     * The field starts with a lower-case m followed by a capital, so its accessors are
     * getmPayEnrolmentState and setmPayEnrolmentState.
     */
    @Expose
    String mPayEnrolmentState;
    @Expose
    String notifyMeEnrolmentState;
    @Expose
    String travelModeState;
    @Expose
    String creditProtectorState;
    @Expose
    String idProtectorState;
    /**
     * Dates are strings in whatever format the JSON holds. Comparing or sorting them as text gives
     * date order only if that format orders correctly as text.
     */
    @Expose
    String lastStatementDate;
    @Expose
    String nextStatementDate;
    /**
     * Amounts are strings, so arithmetic needs an explicit parse, such as into BigDecimal. A null
     * value would throw NullPointerException there, and an empty string would throw
     * NumberFormatException.
     */
    @Expose
    String currentBalanceAmt;
    @Expose
    String creditLimitAmt;
    @Expose
    String availableCreditAmt;
    @Expose
    String paymentDueDate;
    @Expose
    String minPaymentDueAmt;
    @Expose
    String statementDueAmt;
    @Expose
    String lastPaymentDate;
    @Expose
    String lastPaymentAmt;
    @Expose
    String pastDueAmt;
    /**
     * A combined date-time string; its format is not enforced here.
     */
    @Expose
    String lastAccessDateTime;
    @Expose
    String statementBalanceDueAmt;
    /**
     * Kept as text like the amounts; nothing here converts it.
     */
    @Expose
    String rewardBalance;
    /**
     * Array stored and returned by reference, so changing it after parsing or after
     * setBillingDates also changes what this object reports.
     */
    @Expose
    String[] billingDates;

    public String getTransientReference() {
        return transientReference;
    }

    public void setTransientReference(String transientReference) {
        this.transientReference = transientReference;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getmPayEnrolmentState() {
        return mPayEnrolmentState;
    }

    public void setmPayEnrolmentState(String mPayEnrolmentState) {
        this.mPayEnrolmentState = mPayEnrolmentState;
    }

    public String getNotifyMeEnrolmentState() {
        return notifyMeEnrolmentState;
    }

    public void setNotifyMeEnrolmentState(String notifyMeEnrolmentState) {
        this.notifyMeEnrolmentState = notifyMeEnrolmentState;
    }

    public String getTravelModeState() {
        return travelModeState;
    }

    public void setTravelModeState(String travelModeState) {
        this.travelModeState = travelModeState;
    }

    public String getCreditProtectorState() {
        return creditProtectorState;
    }

    public void setCreditProtectorState(String creditProtectorState) {
        this.creditProtectorState = creditProtectorState;
    }

    public String getIdProtectorState() {
        return idProtectorState;
    }

    public void setIdProtectorState(String idProtectorState) {
        this.idProtectorState = idProtectorState;
    }

    public String getLastStatementDate() {
        return lastStatementDate;
    }

    public void setLastStatementDate(String lastStatementDate) {
        this.lastStatementDate = lastStatementDate;
    }

    public String getNextStatementDate() {
        return nextStatementDate;
    }

    public void setNextStatementDate(String nextStatementDate) {
        this.nextStatementDate = nextStatementDate;
    }

    public String getCurrentBalanceAmt() {
        return currentBalanceAmt;
    }

    public void setCurrentBalanceAmt(String currentBalanceAmt) {
        this.currentBalanceAmt = currentBalanceAmt;
    }

    public String getCreditLimitAmt() {
        return creditLimitAmt;
    }

    public void setCreditLimitAmt(String creditLimitAmt) {
        this.creditLimitAmt = creditLimitAmt;
    }

    public String getAvailableCreditAmt() {
        return availableCreditAmt;
    }

    public void setAvailableCreditAmt(String availableCreditAmt) {
        this.availableCreditAmt = availableCreditAmt;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public String getMinPaymentDueAmt() {
        return minPaymentDueAmt;
    }

    public void setMinPaymentDueAmt(String minPaymentDueAmt) {
        this.minPaymentDueAmt = minPaymentDueAmt;
    }

    public String getStatementDueAmt() {
        return statementDueAmt;
    }

    public void setStatementDueAmt(String statementDueAmt) {
        this.statementDueAmt = statementDueAmt;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public String getLastPaymentAmt() {
        return lastPaymentAmt;
    }

    public void setLastPaymentAmt(String lastPaymentAmt) {
        this.lastPaymentAmt = lastPaymentAmt;
    }

    public String getPastDueAmt() {
        return pastDueAmt;
    }

    public void setPastDueAmt(String pastDueAmt) {
        this.pastDueAmt = pastDueAmt;
    }

    public String getLastAccessDateTime() {
        return lastAccessDateTime;
    }

    public void setLastAccessDateTime(String lastAccessDateTime) {
        this.lastAccessDateTime = lastAccessDateTime;
    }

    public String getStatementBalanceDueAmt() {
        return statementBalanceDueAmt;
    }

    public void setStatementBalanceDueAmt(String statementBalanceDueAmt) {
        this.statementBalanceDueAmt = statementBalanceDueAmt;
    }

    public String getRewardBalance() {
        return rewardBalance;
    }

    public void setRewardBalance(String rewardBalance) {
        this.rewardBalance = rewardBalance;
    }

    public String[] getBillingDates() {
        return billingDates;
    }

    /**
     * No copy is taken; passing null leaves the field null rather than an empty array.
     */
    public void setBillingDates(String[] billingDates) {
        this.billingDates = billingDates;
    }

}
