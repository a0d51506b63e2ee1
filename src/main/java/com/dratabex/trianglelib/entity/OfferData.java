/*
 * Groups two sets of string constants: how an offer is acted on (bar code, QR code, page redirect
 * or text) and whether it is actionable or informational.
 */
package com.dratabex.trianglelib.entity;

public class OfferData {

    public interface OfferActionType {

        String BAR_CODE = "BAR_CODE";
        String QR_CODE = "QR_CODE";
        String PAGE_REDIRECT = "PAGE_REDIRECT";
        String TEXT = "TEXT";
    }

    public interface OfferType {
        String ACTIONABLE_OFFER = "ACTIONABLE_OFFER";
        String INFORMATIONAL_OFFER = "INFORMATIONAL_OFFER";

    }

}
