/*
 * Stand-in for the legacy Gigya Socialize SDK class com.gigya.socialize.android.GSAPI (not
 * served). Gigya's identity service is not rebuilt: every request is answered, on the main thread,
 * with an error saying that the service is unavailable, so the calling screens take their error
 * paths. The session set by the app is kept until logout.
 */
package com.gigya.socialize.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

public class GSAPI {

    /** Error code of every answer: the identity service is not available. */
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
        session = null;
    }

    public void sendRequest(final String method, GSObject params, final GSResponseListener listener, final Object context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGSResponse(method, new GSResponse(SERVICE_UNAVAILABLE,
                            "Identity service unavailable", null), context);
                }
            }
        });
    }
}
