// Stand-in for the F5 APIGuard (bot defence) SDK's entry class (the SDK is not served by a registry).
// A plain stand-in: initialising makes it ready at once; it adds no request headers and reads none.
package com.apiguard3;

import android.app.Application;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class APIGuard {
    public interface InitializationCallback {
        void onInitializationSuccess();

        void onInitializationFailure(String message);

        void checkCertificates(List<? extends Certificate> certificates, String hostname);

        void log(String message);
    }

    private static final APIGuard sharedInstance = new APIGuard();
    private volatile AGState state = AGState.APIGuardStateNotReady;

    public static APIGuard getSharedInstance() {
        return sharedInstance;
    }

    public AGState getState() {
        return state;
    }

    public void initialize(Application application, InitializationCallback callback, int configResId, String libraryId) {
        state = AGState.APIGuardStateReady;
        if (callback != null) callback.onInitializationSuccess();
    }

    public Map<String, String> getRequestHeaders(String url, byte[] body) {
        return Collections.emptyMap();
    }

    public void parseResponseHeaders(Map<String, String> headers) {
    }
}
