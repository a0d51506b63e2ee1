/*
 * A data holder for one credit-card transaction, with statement dates, merchant details, amount,
 * type and identifiers, each exposed through a getter and setter pair. Every field carries
 * @Expose, so a Gson instance set to honour that annotation reads and writes all of them. The
 * fields are boxed types, so a value missing from the source stays null rather than zero or false.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

/**
 * Implements BindObject from the shared db package. No field here is derived from another: each
 * setter stores its argument unchanged, and nothing is validated.
 */
public class CreditCardTransactionsHistory implements BindObject {

    /**
     * The three statement and posting dates are Long, not long, so a caller that unboxes an unset
     * one gets a NullPointerException.
     */
    @Expose
    private Long beginningStatementDate;

    @Expose
    private Long dateStatemented;

    @Expose
    private Long datePosted;

    @Expose
    private String maskedAccountNumber;

    @Expose
    private String merchant;

    @Expose
    private String merchantCatCode;

    @Expose
    private String merchantCity;

    @Expose
    private String merchantProvState;

    /**
     * Kept as a Double, so an absent amount is null and a caller doing arithmetic must check it
     * first.
     */
    @Expose
    private Double transactionAmount;

    @Expose
    private Long transactionDate;

    /**
     * A separate text field stored next to the numeric transactionDate; neither is computed from
     * the other.
     */
    @Expose
    private String transactionDateEn;

    @Expose
    private String transactionId;

    @Expose
    private String transactionType;


    public Long getBeginningStatementDate() {
        return beginningStatementDate;
    }

    public void setBeginningStatementDate(Long beginningStatementDate) {
        this.beginningStatementDate = beginningStatementDate;
    }


    public Long getDateStatemented() {
        return dateStatemented;
    }

    public void setDateStatemented(Long dateStatemented) {
        this.dateStatemented = dateStatemented;
    }


    public Long getDatePosted() {
        return datePosted;
    }

    public void setDatePosted(Long datePosted) {
        this.datePosted = datePosted;
    }

    public String getMaskedAccountNumber() {
        return maskedAccountNumber;
    }

    public void setMaskedAccountNumber(String maskedAccountNumber) {
        this.maskedAccountNumber = maskedAccountNumber;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getMerchantCatCode() {
        return merchantCatCode;
    }

    public void setMerchantCatCode(String merchantCatCode) {
        this.merchantCatCode = merchantCatCode;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public String getMerchantProvState() {
        return merchantProvState;
    }

    public void setMerchantProvState(String merchantProvState) {
        this.merchantProvState = merchantProvState;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Long getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Placed after the other accessors but works the same way as them: a plain read and a plain
     * write of transactionDateEn.
     */
    public String getTransactionDateEn() {
        return transactionDateEn;
    }

    public void setTransactionDateEn(String transactionDateEn) {
        this.transactionDateEn = transactionDateEn;
    }

}
