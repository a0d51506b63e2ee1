/*
 * Single-method listener that receives the int position of a clicked carousel card.
 */
package com.dratabex.triangle.triangleInterface;

public interface CarouselClickNextCardInterface {

    void carouselClickCardPosition(int position);
}
