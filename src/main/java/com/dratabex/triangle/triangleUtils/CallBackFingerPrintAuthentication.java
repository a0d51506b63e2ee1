package com.dratabex.triangle.triangleUtils;

public interface CallBackFingerPrintAuthentication {
}
