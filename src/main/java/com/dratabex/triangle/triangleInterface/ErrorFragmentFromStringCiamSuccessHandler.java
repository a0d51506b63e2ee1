package com.dratabex.triangle.triangleInterface;

/** Called when the user goes on from an error shown by ErrorFragmentFromString. */
public interface ErrorFragmentFromStringCiamSuccessHandler {
    void errorCIAMSuccessCallBack();
}
