package com.dratabex.triangle.crimsonEntity.triangleResponse;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The loyalty card transaction list response: the card's transactions in server order.
 */
public class LoyaltyCardTransactionsResponse {

    @Expose
    List<Transaction> transactions;

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
