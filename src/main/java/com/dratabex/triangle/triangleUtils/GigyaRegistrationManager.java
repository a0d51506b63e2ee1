/*
 * Offers one shared object whose methods pass straight to the static GigyaSDKWrapper calls for
 * setup, logout and session checks; it holds no state besides the instance.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;

public class GigyaRegistrationManager {

    // For caching.
    private static volatile GigyaRegistrationManager mInstance = null;

    private GigyaRegistrationManager() {

    }

    public static GigyaRegistrationManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and
        // volatile makes the fully built instance visible to other threads.
        if (mInstance == null) {
            synchronized (GigyaRegistrationManager.class) {
                if (mInstance == null) {
                    mInstance = new GigyaRegistrationManager();
                }
            }
        }
        return mInstance;
    }

    public void initialize(Context context, String apiKey, String apiDomain) {
        GigyaSDKWrapper.initializeSDK(context, apiKey, apiDomain);
    }

    public void logout() {
        GigyaSDKWrapper.GigyaLogout();
    }

    public boolean checkIsGigyaSessionValid() {
        return GigyaSDKWrapper.checkIfSessionValid();
    }

}
