/*
 * Receives the result of a request sent with a JWT token. On success it parses the JSON and passes
 * the raw result to onceProfileAPICalled when a loyalty object with a cardNumber is present.
 * Otherwise it opens sign-up if the email is verified, or shows email validation if not. On
 * failure the status code picks the recovery: get a new JWT, retry fetchProfileDetails with the
 * same token, or dismiss the progress dialog and show an alert.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

import org.json.JSONException;
import org.json.JSONObject;

class JwtLoginVolleyCallback implements VolleyCallback {


    final CIAMHybrisLoginCarouselFragment fragment;
    /**
     * Kept so that a 500 failure can call fetchProfileDetails again with the same token.
     */
    final String jwtToken;

    JwtLoginVolleyCallback(CIAMHybrisLoginCarouselFragment fragment, String jwtToken) {

        this.fragment = fragment;
        this.jwtToken = jwtToken;
    }

    @Override
    public void onSuccessResponse(String result, String url) {
        fragment.mAdvanceProgressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing loyalty object and a loyalty object without cardNumber end the same way: a
            // verified email goes to sign-up and an unverified one to email validation.
            if (jsonObject.has("loyalty")) {
                JSONObject loyaltyJSONObj = jsonObject.getJSONObject("loyalty");
                if (loyaltyJSONObj.has("cardNumber")) {
                    fragment.onceProfileAPICalled(result);
                } else {
                    if (fragment.isEmailVerified) {
                        fragment.mAdvanceProgressDialog.dismiss();
                        fragment.setStatusAndOthers();
                        fragment.openSignUpActivity();
                    } else {
                        fragment.showEmailValidation();
                    }
                }
            } else {
                if (fragment.isEmailVerified) {
                    fragment.mAdvanceProgressDialog.dismiss();
                    fragment.setStatusAndOthers();
                    fragment.openSignUpActivity();
                } else {
                    fragment.showEmailValidation();
                }
            }
        } catch (JSONException e) {
            // For malformed JSON the progress dialog is dismissed and no navigation follows.
            fragment.mAdvanceProgressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureResponse(String errorMessage, int statusCode) {
        // The order of the checks matters: any code accepted by ValidateGigyaAuthorization takes
        // the JWT path before the later checks run. In the JWT-renewal and 500-retry branches the
        // progress dialog stays up; in every other branch it is dismissed. Unlisted codes go to
        // the generic access-token handler.
        if (CommonMethods.ValidateGigyaAuthorization(statusCode)) {
            fragment.customerSignInGigyaGetJWT();
        } else if (statusCode == 500) {
            fragment.fetchProfileDetails(jwtToken);
        } else if (statusCode == 403) {
            fragment.customerSignInGigyaGetJWT();
        } else if (statusCode == 401) {
            fragment.customerSignInGigyaGetJWT();
        } else if (statusCode == 3) {
            fragment.mAdvanceProgressDialog.dismiss();
            CommonMethods.getInstance().showErrorEmailAlert(fragment.mContext, errorMessage, statusCode);
        } else if (statusCode == 2) {
            fragment.mAdvanceProgressDialog.dismiss();
        } else if (statusCode == 5 || statusCode == 501 || statusCode == 502 || statusCode == 503) {
            fragment.mAdvanceProgressDialog.dismiss();
            CommonMethods.getInstance().show500SeriesErrorHandleAlert(fragment.mContext, errorMessage, fragment.getActivity(), statusCode);
        } else {
            fragment.mAdvanceProgressDialog.dismiss();
            CommonMethods.getInstance().accessTokenErrorHandle(fragment.mContext, statusCode, errorMessage);
        }
    }
}
