/*
 * Single-method listener that receives the int position of a carousel swipe.
 */
package com.dratabex.triangle.triangleInterface;

public interface CarouselCardSwipePosition {

    void carouselSwipePosition(int position);
}
