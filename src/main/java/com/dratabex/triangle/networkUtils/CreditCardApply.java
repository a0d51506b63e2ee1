package com.dratabex.triangle.networkUtils;

public class CreditCardApply {
}
