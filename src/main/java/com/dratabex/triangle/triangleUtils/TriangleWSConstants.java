/*
 * Holds only string constants and no logic. Fields are looked up by these exact, case-sensitive
 * names, so a renamed key in the response must be changed here too.
 */
package com.dratabex.triangle.triangleUtils;

/**
 * JSON keys of the link-loyalty-card response.
 */
public class TriangleWSConstants {
    public static final String LOYALTY_RESPONSE = "loyaltyResponse";
    public static final String LOYALTY_CARD = "loyaltyCard";
    public static final String LOYALTY_MARKETING_CDS = "marketingCDS";
    public static final String LOYALTY_CDSID = "cdsId";
    public static final String LOYALTY_COOKIE_ID = "cookieId";
    public static final String LOYALTY_USERNAME = "userName";
}
