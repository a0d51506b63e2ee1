package com.dratabex.triangle.crimsonEntity.triangleResponse;

public class LoyaltyCardTransactionsResponse {
}
