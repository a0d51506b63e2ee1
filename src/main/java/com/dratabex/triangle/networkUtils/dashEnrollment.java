package com.dratabex.triangle.networkUtils;

/**
 * Section "dashEnrollment" of the endpoint configuration (New_EndPoint.json); no value of it is read.
 */
public class dashEnrollment {
}
