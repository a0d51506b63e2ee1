package com.dratabex.triangle.networkUtils;

/**
 * Section "CreditCardApply" of the endpoint configuration (New_EndPoint.json); no value of it is read.
 */
public class CreditCardApply {
}
