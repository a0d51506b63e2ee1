package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;

/**
 * Volley callback that ignores both the success and the failure response, for requests whose
 * outcome needs no handling by the fragment.
 */
class EmptyVolleyCallback implements VolleyCallback {

    final CIAMHybrisLoginCarouselFragment fragment;

    EmptyVolleyCallback(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResponse(String result, String cartId) {
    }

    @Override
    public void onFailureResponse(String errorMessage, int statusCode) {
    }
}
