/*
 * Holds a parsed reply with an auth key and a list of per-card offline token entries, each pairing
 * a card id with a payment token object. Gson fills only the @Expose fields when it is built to
 * skip fields without that annotation.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class OfflineTokenRes {
    @Expose
    String authKey;

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    /**
     * One entry of the token list; cardId and paymentToken stay null when their keys are absent
     * from the JSON.
     */
    public static class OfflinePaymentTokenRes {
        @Expose
        String cardId;

        @Expose
        PaymentCardRes.PaymentTokenRes paymentToken;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public PaymentCardRes.PaymentTokenRes getPaymentToken() {
            return paymentToken;
        }

        public void setPaymentToken(PaymentCardRes.PaymentTokenRes paymentToken) {
            this.paymentToken = paymentToken;
        }
    }

    /**
     * Gson matches this field by its name exactly as spelled, so the JSON key it reads and writes
     * is "offflineTokens"; the list stays null if that key is missing.
     */
    @Expose
    private List<OfflinePaymentTokenRes> offflineTokens;

    public List<OfflinePaymentTokenRes> getOffflineTokens() {
        return offflineTokens;
    }

    public void setOffflineTokens(List<OfflinePaymentTokenRes> offflineTokens) {
        this.offflineTokens = offflineTokens;
    }
}
