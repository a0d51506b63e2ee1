package com.dratabex.triangle.triangleInterface;

public interface ErrorFragmentFromStringCiamSuccessHandler {
}
