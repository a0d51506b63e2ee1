package com.dratabex.triangle.triangleInterface;

public interface OnJsonResponseListener {
}
