/*
 * String constants naming the two card types, PAYMENT and LOYALTY.
 */
package com.dratabex.trianglelib.entity;

public interface CardType {
    String  PAYMENT = "PAYMENT";
    String LOYALTY = "LOYALTY";
}
