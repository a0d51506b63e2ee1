/*
 * Builds new HTTP header maps for the CIAM, TBS and DSS backends. Each getter returns a new
 * HashMap, so callers may add entries without affecting other requests. Each getter adds
 * service-version only when the stored value is non-empty.
 */
package com.dratabex.triangle.utils;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.comms.HandsetProfile;

import java.util.HashMap;

import org.json.JSONException;

public class CIAMCommonHeader {
    /**
     * A mutable shared token that both DSS getters read at call time, so it must be assigned
     * before they are called. The CIAM headers take the persisted token from preferences instead.
     */
    public static String GIGYA_TOKEN = "";

    public static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("service-name", "CIAM");
        headers.put("service-client", "triangle/app");
        headers.put("Authorization", "Bearer " + TriangleAppPreferences.getInstance().getPersistGigyaJwtToken());
        String serviceVersion = TriangleAppPreferences.getInstance().getServiceVersionValue();
        // An empty version string leaves the header out entirely instead of sending an empty
        // value.
        if(serviceVersion.length()>0) {
            headers.put("service-version", serviceVersion);
        }
        return headers;
    }

    public static  HashMap<String, String> getTBSHeaders(){
        HashMap<String, String> headers = new HashMap<>();
        // TBS requests identify the user by the stored UID and a device fingerprint rather than by
        // an Authorization header.
        headers.put("profileID", TriangleAppPreferences.getInstance().getGigyaUID());
        headers.put("service-client", "triangle/app");
        headers.put("service-name", "TBS");
        headers.put("Content-Type", "application/json");
        // The locale is fixed here and is not taken from preferences.
        headers.put("locale", "en_us");
        headers.put("deviceFingerPrint", handsetProfile());
        String serviceVersion = TriangleAppPreferences.getInstance().getServiceVersionValue();
        if(serviceVersion.length()>0) {
            headers.put("service-version", serviceVersion);
        }
        return headers;
    }

    public static String handsetProfile(){
        HandsetProfile handsetProfile = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        // This is returned if building the profile JSON throws, so the deviceFingerPrint header
        // then carries this message text.
        String handsetProfileJson = "Device not supported. Please contact customer care.";
        try {
            handsetProfileJson = handsetProfile.getHandsetProfileAsJson();
        }catch (Exception e){
            e.printStackTrace();
        }
        return handsetProfileJson;
    }

    public static  HashMap<String, String> getDSSHeaders(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("service-client", "triangle/app");
        headers.put("service-name", "DSS");
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + GIGYA_TOKEN);
        String serviceVersion = TriangleAppPreferences.getInstance().getServiceVersionValue();
        if(serviceVersion.length()>0) {
            headers.put("service-version", serviceVersion);
        }
        return headers;
    }

    public static  HashMap<String, String> getDSSHeadersForActivateOffer(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("service-client", "triangle/app");
        headers.put("service-name", "DSS");
        // Same as getDSSHeaders except that the body type is form-encoded.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Authorization", "Bearer " + GIGYA_TOKEN);
        String serviceVersion = TriangleAppPreferences.getInstance().getServiceVersionValue();
        if(serviceVersion.length()>0) {
            headers.put("service-version", serviceVersion);
        }
        return headers;
    }
}
