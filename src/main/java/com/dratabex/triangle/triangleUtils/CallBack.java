package com.dratabex.triangle.triangleUtils;

public interface CallBack {
}
