/*
 * Stand-in for the legacy Gigya Socialize SDK class com.gigya.socialize.android.GSAPI (not
 * served). Requests are answered from the same local account store as the modern SDK's stand-in
 * (com.gigya.android.sdk.Gigya: the same accounts and API names, accounts.login, getJWT,
 * finalizeRegistration, ...), on the main thread, as a GSResponse with the store's error code,
 * message and data fields; an API the store does not know answers its error. A call that opens a
 * session (accounts.login, accounts.finalizeRegistration) sets it here, and later calls run under
 * the session kept here (as set by the app or by such a call) until logout.
 */
package com.gigya.socialize.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.session.SessionInfo;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GSAPI {

    /** Error code of a request that could not be answered (Gigya's general server error). */
    public static final int SERVICE_UNAVAILABLE = 500001;

    private static final GSAPI INSTANCE = new GSAPI();

    private GSSession session;

    public static GSAPI getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String apiKey, String domain) {
    }

    public GSSession getSession() {
        return session;
    }

    public void setSession(GSSession session) {
        this.session = session;
    }

    public void logout() {
        if (session != null) {
            Gigya.legacyRequest("accounts.logout", null, storeSession());
        }
        session = null;
    }

    public void sendRequest(final String method, GSObject params, final GSResponseListener listener, final Object context) {
        Map<String, Object> values = new HashMap<>();
        GSResponse response;
        try {
            JSONObject json = new JSONObject(params == null ? "{}" : params.toJsonString());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
            JSONObject reply = Gigya.legacyRequest(method, values, storeSession());
            JSONObject opened = reply.optJSONObject("sessionInfo");
            if (opened != null) {
                session = new GSSession(opened.getString("sessionToken"), opened.getString("sessionSecret"));
            }
            int errorCode = reply.optInt("errorCode");
            response = new GSResponse(errorCode, errorCode == 0 ? null : reply.optString("errorMessage"),
                    new GSObject(reply.toString()));
        } catch (Exception e) {
            response = new GSResponse(SERVICE_UNAVAILABLE, "General server error", null);
        }
        final GSResponse answer = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGSResponse(method, answer, context);
                }
            }
        });
    }

    private SessionInfo storeSession() {
        return session == null ? null : new SessionInfo(session.getSecret(), session.getToken());
    }
}
