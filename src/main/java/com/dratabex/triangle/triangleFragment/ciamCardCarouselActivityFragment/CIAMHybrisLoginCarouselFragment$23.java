/*
 * Handles the app version check. A body equal to "true" (ignoring case) shows the update-app
 * dialog, and any other body does nothing. A 500 failure calls retrieveConfigurations, codes 5 and
 * 501 to 503 show the server-error alert, and every other failure is ignored. Exceptions are
 * caught and printed.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

class AppVersionVolleyCallback implements VolleyCallback {

    final CIAMHybrisLoginCarouselFragment fragment;

    AppVersionVolleyCallback(CIAMHybrisLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResponse(String result, String path) {
        if (result.equalsIgnoreCase("true")) {
            fragment.showErrorDialogToUpdateApp();
        }
    }

    @Override
    public void onFailureResponse(String errorMessage, int statusCode) {
        try {
            if (statusCode == 500) {
                fragment.retrieveConfigurations();
            } else if (statusCode == 5 || statusCode == 501 || statusCode == 502 || statusCode == 503) {
                CommonMethods.getInstance().show500SeriesErrorHandleAlert(fragment.mContext, errorMessage, fragment.getActivity(), statusCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
