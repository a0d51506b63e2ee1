/*
 * Holds a parsed history reply with a time stamp, a list of posted transactions and a list of
 * authorization records. Both nested record types implement Comparable so that a list of them
 * sorts largest date value first, Transaction by transactionDate and AuthTransaction by
 * transDateTime. Gson fills the @Expose fields, and the list getters hand back the stored list
 * itself, so sorting a returned list reorders the one held here. Nothing in the class sorts on its
 * own, so order depends on what the caller does after parsing.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TxnHistoryRes {
    /**
     * Primitive long, so a missing or null key leaves it at 0 rather than null.
     */
    @Expose
    long timeStamp;
    /**
     * Null, not empty, when the reply has no such key; an empty JSON array gives an empty list.
     */
    @Expose
    List<Transaction> transactionDetail;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the stored reference, so Collections.sort on the result changes this object's list.
     */
    public List<Transaction> getTransactionDetail() {
        return transactionDetail;
    }

    public void setTransactionDetail(List<Transaction> transactionDetail) {
        this.transactionDetail = transactionDetail;
    }

    /**
     * A posted transaction record; dates are long values and amounts are doubles, and every
     * primitive field reads 0 when its key is absent from the reply.
     */
    public static class Transaction implements Comparable<Transaction> {
        @Expose
        long beginningStatementDate;
        @Expose
        long dateStatemented;
        /**
         * Doubles carry binary rounding, so rates and amounts read here may differ slightly from
         * their decimal text; for example 0.1 is held as the nearest double.
         */
        @Expose
        double currencyExchangeRate;
        @Expose
        long datePosted;
        @Expose
        String maskedAccountNumber;
        @Expose
        String merchant;
        @Expose
        String merchantCatCode;
        @Expose
        String merchantCity;
        @Expose
        String merchantProvState;
        @Expose
        double originalCurrency;
        @Expose
        double originalTransactionAmount;
        @Expose
        double transactionAmount;
        @Expose
        long transactionDate;
        /**
         * The date is also kept as two ready-made strings, separate from the numeric
         * transactionDate that compareTo uses.
         */
        @Expose
        String transactionDateEn;
        @Expose
        String transactionDateFr;

        public String getTransactionDateEn() {
            return transactionDateEn;
        }

        public void setTransactionDateEn(String transactionDateEn) {
            this.transactionDateEn = transactionDateEn;
        }

        public String getTransactionDateFr() {
            return transactionDateFr;
        }

        public void setTransactionDateFr(String transactionDateFr) {
            this.transactionDateFr = transactionDateFr;
        }

        /**
         * Ids and types are strings kept as received; nothing here checks their format.
         */
        @Expose
        String transactionId;
        @Expose
        String transactionType;

        public long getBeginningStatementDate() {
            return beginningStatementDate;
        }

        public void setBeginningStatementDate(long beginningStatementDate) {
            this.beginningStatementDate = beginningStatementDate;
        }

        public long getDateStatemented() {
            return dateStatemented;
        }

        public void setDateStatemented(long dateStatemented) {
            this.dateStatemented = dateStatemented;
        }

        public double getCurrencyExchangeRate() {
            return currencyExchangeRate;
        }

        public void setCurrencyExchangeRate(double currencyExchangeRate) {
            this.currencyExchangeRate = currencyExchangeRate;
        }

        public long getDatePosted() {
            return datePosted;
        }

        public void setDatePosted(long datePosted) {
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

        public double getOriginalCurrency() {
            return originalCurrency;
        }

        public void setOriginalCurrency(double originalCurrency) {
            this.originalCurrency = originalCurrency;
        }

        public double getOriginalTransactionAmount() {
            return originalTransactionAmount;
        }

        public void setOriginalTransactionAmount(double originalTransactionAmount) {
            this.originalTransactionAmount = originalTransactionAmount;
        }

        public double getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public long getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(long transactionDate) {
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
         * Orders by transactionDate descending, so larger values come first. For example, with a
         * at 1700 and b at 1600, a.compareTo(b) returns -1 and a sorts before b; swapped it
         * returns 1. Comparing with > and < instead of subtracting avoids the long overflow a
         * difference could cause, and the result stays within -1..1.
         */
        @Override
        public int compareTo(TxnHistoryRes.Transaction another) {
            if (this.getTransactionDate() > another.getTransactionDate()) {
                return -1;
            } else if (this.getTransactionDate() < another.getTransactionDate()) {
                return 1;
            } else {
                // Equal dates tie; List.sort and Collections.sort are stable, so tied records keep
                // their order from the parsed list.
                return 0;
            }
        }
    }

    /**
     * An authorization record keyed by its own long field transDateTime; it repeats several field
     * names of Transaction but is a separate type, comparable only with other AuthTransaction
     * instances.
     */
    public static class AuthTransaction implements Comparable<AuthTransaction> {

        @Expose
        String transDateTimeEn;
        @Expose
        String transDateTimeFr;
        /**
         * The numeric time used for ordering; the two text variants above are not consulted by
         * compareTo.
         */
        @Expose
        long transDateTime;
        @Expose
        String transStatus;
        @Expose
        String transStatusReason;
        @Expose
        String maskedAccountNumber;
        public String getTransDateTimeEn() {
            return transDateTimeEn;
        }

        public void setTransDateTimeEn(String transDateTimeEn) {
            this.transDateTimeEn = transDateTimeEn;
        }

        public String getTransDateTimeFr() {
            return transDateTimeFr;
        }

        public void setTransDateTimeFr(String transDateTimeFr) {
            this.transDateTimeFr = transDateTimeFr;
        }

        @Expose
        String merchant;
        @Expose
        String merchantCatCode;
        /**
         * Both amount fields are doubles that read 0 when absent, so a zero cannot be told apart
         * from a missing value here.
         */
        @Expose
        double originalCurrency;
        @Expose
        double originalTransactionAmount;
        public long getTransDateTime() {
            return transDateTime;
        }

        public void setTransDateTime(long transDateTime) {
            this.transDateTime = transDateTime;
        }

        @Expose
        String transType;
        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public String getTransStatus() {
            return transStatus;
        }

        public void setTransStatus(String transStatus) {
            this.transStatus = transStatus;
        }

        public String getTransStatusReason() {
            return transStatusReason;
        }

        public void setTransStatusReason(String transStatusReason) {
            this.transStatusReason = transStatusReason;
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

        public double getOriginalTransactionAmount() {
            return originalTransactionAmount;
        }

        public void setOriginalTransactionAmount(double originalTransactionAmount) {
            this.originalTransactionAmount = originalTransactionAmount;
        }

        public double getOriginalCurrency() {
            return originalCurrency;
        }

        public void setOriginalCurrency(double originalCurrency) {
            this.originalCurrency = originalCurrency;
        }
        /**
         * Uses the same descending scheme keyed on transDateTime: 90 against 50 returns -1, so 90
         * comes first; 50 against 90 returns 1; ties return 0 and keep input order under a stable
         * sort.
         */
        @Override
        public int compareTo(TxnHistoryRes.AuthTransaction another) {
            if (this.getTransDateTime() > another.getTransDateTime()) {
                return -1;
            } else if (this.getTransDateTime() < another.getTransDateTime()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Authorization records from the reply; null when the key is absent. Passing this list to
     * Collections.sort puts the largest transDateTime first.
     */
    @Expose
    List<AuthTransaction> authorizationDetails;

    public List<AuthTransaction> getAuthorizationDetails() {
        return authorizationDetails;
    }

    /**
     * Stores the given list without copying it, so later changes by the caller show through
     * getAuthorizationDetails.
     */
    public void setAuthorizationDetails(List<AuthTransaction> authorizationDetails) {
        this.authorizationDetails = authorizationDetails;
    }
}
