package com.dratabex.triangle.triangleAdapter;

public class CIAMCardCarouselAdapter {
}
