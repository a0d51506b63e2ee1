package com.dratabex.triangle.triangleModel;

public class TriangleResponseError {
}
