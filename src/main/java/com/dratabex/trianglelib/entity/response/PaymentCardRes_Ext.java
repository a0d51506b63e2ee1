/*
 * Groups three small reply types as static nested classes, each implementing BindObject so it can
 * be passed wherever that interface is required. CardViewRes and PaymentInfoRes carry text values
 * read from JSON through @Expose fields, while PaymentTokenRes declares no data fields. The outer
 * class itself holds no state.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

public class PaymentCardRes_Ext {
    public static class CardViewRes implements BindObject {
        private static final long serialVersionUID = 8893098653693911215L;

        /**
         * Amounts are kept as the raw strings from the reply, so no number parsing or rounding
         * happens in this class.
         */
        @Expose
        String  balanceDueAmount;

        public String getLastStatementBalAmount() {
            return lastStatementBalAmount;
        }

        public void setLastStatementBalAmount(String lastStatementBalAmount) {
            this.lastStatementBalAmount = lastStatementBalAmount;
        }

        @Expose
        String  lastStatementBalAmount;

        /**
         * Has only a getter, so this value can be set through deserialization but not through this
         * class's methods.
         */
        @Expose
        String  rewardBalance;

        public String getRewardBalance() {
            return rewardBalance;
        }

        public String getBalanceDueAmount() {
            return balanceDueAmount;
        }

        public void setBalanceDueAmount(String balanceDueAmount) {
            this.balanceDueAmount = balanceDueAmount;
        }
    }

    /**
     * Holds the payment due date as two separate strings, one per suffix, each null when its key
     * is absent.
     */
    public static class PaymentInfoRes implements BindObject {
        private static final long serialVersionUID = -4745936985199554445L;
        @Expose
        private String   paymentDueDateEn;
        @Expose
        private String           paymentDueDateFr;

        public String getPaymentDueDateEn() {
            return paymentDueDateEn;
        }

        public void setPaymentDueDateEn(String paymentDueDateEn) {
            this.paymentDueDateEn = paymentDueDateEn;
        }

        public String getPaymentDueDateFr() {
            return paymentDueDateFr;
        }

        public void setPaymentDueDateFr(String paymentDueDateFr) {
            this.paymentDueDateFr = paymentDueDateFr;
        }
    }

    /**
     * Declares no data fields, so Gson writes it as an empty JSON object and ignores any keys it
     * reads into it.
     */
    public static class PaymentTokenRes implements BindObject {
        private static final long serialVersionUID = 498264890011341511L;
    }
}
