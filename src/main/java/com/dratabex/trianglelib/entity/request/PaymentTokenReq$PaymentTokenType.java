/*
 * Two string token-type constants, each equal to its own name, available for PaymentTokenReq's
 * tokenType.
 */
package com.dratabex.trianglelib.entity.request;

public interface PaymentTokenReq$PaymentTokenType {
    String IMMEDIATE_USE = "IMMEDIATE_USE";
    String DEFERED_USE = "DEFERED_USE";
}
