package com.dratabex.triangle.triangleService;

public class MASReteriveCardDetailService {
}
