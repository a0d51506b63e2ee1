// Stand-in for the Medallia Digital feedback SDK's entry class (the SDK is not served by a registry).
// A plain local stand-in: it keeps the token, the user parameters and the intercept switch, and answers
// each form request through its callback; no survey is fetched or shown.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, Object> userParameters = Collections.synchronizedMap(new HashMap<>());
    private static volatile String apiToken;
    private static volatile boolean interceptEnabled;

    private MedalliaDigital() {
    }

    public static void init(Application application, String token, MDResultCallback callback) {
        apiToken = token;
        if (callback == null) return;
        if (token == null || token.isEmpty()) {
            main.post(() -> callback.onError(new MDExternalError(MDExternalError.NOT_INITIALIZED, "No API token")));
        } else {
            main.post(callback::onSuccess);
        }
    }

    public static boolean isInitialized() {
        return apiToken != null && !apiToken.isEmpty();
    }

    public static void enableIntercept() {
        interceptEnabled = true;
    }

    public static void disableIntercept() {
        interceptEnabled = false;
    }

    public static boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public static void setCustomParameters(Map<String, Object> parameters) {
        if (parameters != null) userParameters.putAll(parameters);
    }

    public static void showForm(String formId, MDResultCallback callback) {
        if (callback == null) return;
        if (!isInitialized()) {
            main.post(() -> callback.onError(new MDExternalError(MDExternalError.NOT_INITIALIZED, "SDK not initialized")));
        } else if (formId == null || formId.isEmpty()) {
            main.post(() -> callback.onError(new MDExternalError(MDExternalError.FORM_NOT_FOUND, "Form not found")));
        } else {
            main.post(callback::onSuccess);
        }
    }
}
