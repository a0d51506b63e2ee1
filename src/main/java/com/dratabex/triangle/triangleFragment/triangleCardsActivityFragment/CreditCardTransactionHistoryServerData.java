package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.google.gson.annotations.Expose;

/**
 * One credit card transaction as the transactions service sends it: merchant, amount and type as
 * text, and the transaction date.
 */
public class CreditCardTransactionHistoryServerData {

    @Expose
    private String merchant;

    @Expose
    private String amount;

    @Expose
    private String type;

    @Expose
    private String tranDate;

    public String getMerchant() {
        return merchant;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getTranDate() {
        return tranDate;
    }
}
