package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

public class SVGParser {
}
