/*
 * Single-method item click listener that takes a position and an addEventFlag boolean.
 */
package com.dratabex.triangle.triangleInterface;

public interface OfferItemOnItemClickListener {
    void onItemClick(int position, boolean addEventFlag);

}
