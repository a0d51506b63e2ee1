/*
 * Request payload naming a card id and a statement date. The date is kept as a string, so its
 * format is whatever the caller sets; nothing here parses it.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class TxnHistoryReq {

    @Expose
    String cardId;
    @Expose
    String statementDate;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }
}
