package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

public class Feedback_Dialog {
}
