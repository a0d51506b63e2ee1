package com.dratabex.triangle.triangleUtils;

public class TriangleWSConstants {
}
