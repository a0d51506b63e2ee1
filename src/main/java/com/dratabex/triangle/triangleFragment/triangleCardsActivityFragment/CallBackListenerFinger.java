package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

public interface CallBackListenerFinger {
}
