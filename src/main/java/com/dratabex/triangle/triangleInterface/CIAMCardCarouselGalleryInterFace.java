/*
 * Single-method callback that receives an int position from the carousel gallery.
 */
package com.dratabex.triangle.triangleInterface;

public interface CIAMCardCarouselGalleryInterFace {

    void loginPosition(int position);
}
