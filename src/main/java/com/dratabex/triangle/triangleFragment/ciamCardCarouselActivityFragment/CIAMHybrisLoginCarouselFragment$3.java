/*
 * Reads the session expiration from a Gigya response and passes it to customerSignInGigyaGetUID.
 * With error code 0 it uses gigyaPlugins.sessionExpiration as a string. If that field is missing,
 * or the response carries an error, it passes "7200" instead.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

import org.json.JSONObject;

class GigyaSessionResponseListener implements GSResponseListener {

    final CIAMHybrisLoginCarouselFragment fragment;

    GigyaSessionResponseListener(CIAMHybrisLoginCarouselFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onGSResponse(String method, GSResponse response, Object context) {

        try {
            if (response.getErrorCode() == 0) {
                JSONObject reponseJsonObject = new JSONObject(response.getResponseText().toString());
                // If gigyaPlugins is absent, no call is made at all, so sign-in does not continue
                // from this listener. A parsing exception also stops the flow after being printed.
                if (reponseJsonObject.has("gigyaPlugins")) {
                    JSONObject gigyaPlugins = reponseJsonObject.getJSONObject("gigyaPlugins");
                    if (gigyaPlugins.has("sessionExpiration")) {
                        String sessionExpiration = gigyaPlugins.getString("sessionExpiration");
                        fragment.customerSignInGigyaGetUID(sessionExpiration);
                    } else {
                        fragment.customerSignInGigyaGetUID("7200");
                    }
                }
            } else {
                fragment.customerSignInGigyaGetUID("7200");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
