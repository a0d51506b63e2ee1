/*
 * Retrieves remote configuration for the app's own version. It reduces the answer to "true" or
 * "false" for whether a forced upgrade is required, and records the email-validation flag and the
 * service version in preferences along the way. Any request error first clears the stored service
 * version. 500-series statuses get a one-retry signal; every other failure becomes ("", 0). Two
 * helpers read the device profile as JSON and compare version strings.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.Version;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.comms.HandsetProfile;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationsService {

    /**
     * Static and shared by all instances; only 500 has a retry signal here, since 401 and 403 are
     * not handled separately.
     */
    public static int reTryCount500;
    String rawCookies = null;

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getTBSHeaders();
    }

    public void getResponse(final Object performAction, final String username, final JSONObject postParams, final VolleyCallback callback) {

        String serviceVersion = CommonMethods.getApplicationVersion();

        // The application version is appended to the query as is, without URL encoding.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, WebServiceConstant.CommsConstants.RETRIEVE_CONFIGURATIONS_URL_CIAM+"?configVersion="+serviceVersion,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reTryCount500 = 0;
                        response = processResponseData(response);
                        callback.onSuccessResponse(response, rawCookies);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();


                        // Cleared before the status check, so after any failure the stored service
                        // version is empty until a later success sets it.
                        TriangleAppPreferences.getInstance().setServiceVersionValue("");

                        int errorCode = 0;
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null && networkResponse.data != null) {
                            errorCode = networkResponse.statusCode;
                        }
                        if (errorCode == 500 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                            // The first 500 reports the raw status so the caller can retry once
                            if (errorCode == 500) {
                                if (reTryCount500 == 0) {
                                    reTryCount500 = reTryCount500 + 1;
                                    callback.onFailureResponse("", 500);
                                } else {
                                    reTryCount500 = 0;
                                    callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), 5);
                                }
                            } else {
                                callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), errorCode);
                            }
                        } else {
                            // Any status other than 500 to 503, including 401, 403 and no response
                            // at all, gives an empty message and code 0; the body is not read.
                            callback.onFailureResponse("", 0);
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

        };
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(stringRequest);
    }

    /**
     * Returns only "true" or "false", never the JSON itself, and that is what the success callback
     * receives.
     */
    public String processResponseData(String response) {

        try {

            int updateVersion = 0;
            int updatePresent = 0;

            JSONObject resObj = new JSONObject(response);

            if (resObj.has("configurations")) {
                JSONArray configurationsArray = resObj.getJSONArray("configurations");

                for (int i = 0; i < configurationsArray.length(); i++) {
                    JSONObject obj = configurationsArray.getJSONObject(i);

                    // Entries without configName are skipped. One that has configName but no
                    // configValue throws, which sends the whole parse to the catch and gives
                    // "false".
                    if (obj.has("configName")) {
                        String configName = obj.getString("configName");
                        String configValue = obj.getString("configValue");

                        if(configName.equalsIgnoreCase("email_validation")){
                            // Only ever turns email validation on; a value other than "Y" leaves
                            // the earlier setting in place.
                            if(configValue.equalsIgnoreCase("Y"))
                                TriangleAppPreferences.getInstance().setEmailValidationRequired(true);
                        }

                        if (configName.equalsIgnoreCase("forced_app_version")) {
                            String appVersion = CommonMethods.getApplicationVersion();
                            String versionFromJsonResponse = configValue;

                            // If forced_app_version appears more than once, the last entry's
                            // comparison is kept.
                            updateVersion = compareStringVersionName(appVersion, versionFromJsonResponse);
                        }

                        if (configName.equalsIgnoreCase("forced_upgrade")) {
                            if (configValue.equalsIgnoreCase("Y")) {
                                updatePresent = 1;
                            }
                        }

                        if (configName.equalsIgnoreCase("service_version")) {
                            TriangleAppPreferences.getInstance().setServiceVersionValue(configValue);
                        }
                    }
                }
            }

            // Checked after the loop, so the order of entries does not matter. Example:
            // compareStringVersionName returns -1 and forced_upgrade is "Y", giving "true". Either
            // one alone, or any other comparison result, including other negative values, gives
            // "false".
            if ((updateVersion == -1) && (updatePresent == 1)) {
                // do update
                response = "true";
            } else {
                // no update
                response = "false";
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Clears the service version even if the loop had already stored one before the
            // exception.
            TriangleAppPreferences.getInstance().setServiceVersionValue("");

            response = "false";
        }

        return response;
    }

    /**
     * Returns the device profile JSON, or a fixed plain-text message when it cannot be built, so
     * callers can tell the two apart only by content.
     */
    public String handsetProfile() {
        HandsetProfile handsetProfile = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        String json = "";
        try {
            json = handsetProfile.getHandsetProfileAsJson();
        } catch (Exception ex) {
            ex.printStackTrace();
            json = "Device not supported. Please contact customer care.";
        }
        return json;
    }

    /**
     * Returns Version.compareTo as is. processResponseData passes the installed app version first
     * and the configured version second.
     */
    public int compareStringVersionName(String versionName1, String versionName2) {
        Version v1 = new Version(versionName1);
        Version v2 = new Version(versionName2);
        return v1.compareTo(v2);
    }


}
