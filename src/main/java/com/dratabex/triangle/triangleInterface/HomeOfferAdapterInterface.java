/*
 * Single-method callback that takes an offer ID string and the isSlaved flag.
 */
package com.dratabex.triangle.triangleInterface;

public interface HomeOfferAdapterInterface {
    void callOfferTab(String offerID,boolean isSlaved);
}
