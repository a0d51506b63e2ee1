/*
 * A VolleyCallback whose success and failure handlers both have empty bodies, so a request given
 * this callback has no effect on the fragment whatever its outcome.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;

class CIAMBankLoginCarouselFragment$23 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$23(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onSuccessResponse(String result, String result1) {
    }

    public void onFailureResponse(String failureResponse, int statusCode) {
    }
}
