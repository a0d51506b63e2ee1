/*
 * Stand-in for the CA MAS SDK (not served), the app's client for the bank gateway: the called members only.
 * start() reads the gateway's URL from the string resource mas_gateway_url (the replacement server in stubs/);
 * invoke() sends a request there over HTTP on a worker thread with the device's id, adding the signed-in user's
 * bearer token unless the request is public, and reports a 2xx response to onSuccess, any other status as a
 * MASException wrapping a TargetApiException that keeps the response and its headers. A request that is not public,
 * while no user is signed in or the user's token has expired, is not sent: the authentication listener is asked for a
 * sign-in instead, as the SDK does in the password grant flow.
 */
package com.ca.mas.foundation;

import android.content.Context;
import android.os.Handler;

import com.ca.mas.core.error.TargetApiException;
import com.ca.mas.foundation.auth.MASAuthenticationProviders;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class MAS {
    public static boolean DEBUG;
    private static Context context;
    private static String gatewayUrl;
    private static String configurationFileName;
    private static int grantFlow = MASConstants.MAS_GRANT_FLOW_CLIENT_CREDENTIALS;
    private static MASAuthenticationListener authenticationListener;
    private static long requests;
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private MAS() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setConfigurationFileName(String name) {
        configurationFileName = name;
    }

    public static void setGrantFlow(int flow) {
        grantFlow = flow;
    }

    public static void setAuthenticationListener(MASAuthenticationListener listener) {
        authenticationListener = listener;
    }

    public static int getState(Context ctx) {
        return gatewayUrl != null ? MASConstants.MAS_STATE_STARTED : MASConstants.MAS_STATE_NOT_INITIALIZED;
    }

    /** As start(Context); the stand-in has no enrolment to share. */
    public static void start(Context ctx, boolean shouldUseDefault) {
        start(ctx);
    }

    /** Throws Resources.NotFoundException when the app names no gateway. */
    public static void start(Context ctx) {
        context = ctx.getApplicationContext();
        int id = context.getResources().getIdentifier("mas_gateway_url", "string", context.getPackageName());
        gatewayUrl = context.getString(id);
    }

    public static <T> void invoke(MASRequest request, MASCallback<? super MASResponse<T>> callback) {
        MASUser user = MASUser.getCurrentUser();
        MASAuthenticationListener listener = authenticationListener;
        if (listener != null && !request.isPublic() && (user == null || !user.isAuthenticated())) {
            // As in the password grant flow: a request that needs the user's token while nobody is signed in or the
            // token has expired is not sent; the listener is asked for a sign-in (on the callback's handler).
            long requestId = ++requests;
            Runnable prompt = () -> listener.onAuthenticateRequest(context, requestId, new MASAuthenticationProviders());
            Handler handler = callback.getHandler();
            if (handler != null) {
                handler.post(prompt);
            } else {
                prompt.run();
            }
            return;
        }
        dispatch(request, callback);
    }

    /** Sends the request as it is (the SDK's own calls, such as the sign-out, ask for no sign-in). */
    static <T> void dispatch(MASRequest request, MASCallback<? super MASResponse<T>> callback) {
        executor.execute(() -> {
            try {
                MASResponse<T> response = MAS.<T>send(request);
                if (response.getResponseCode() / 100 == 2) {
                    deliver(callback, response, null);
                } else {
                    deliver(callback, null, new MASException(new TargetApiException(response)));
                }
            } catch (Exception e) {
                deliver(callback, null, new MASException(e));
            }
        });
    }

    static <T> void deliver(MASCallback<? super T> callback, T result, Throwable error) {
        Runnable report = () -> {
            if (error == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(error);
            }
        };
        Handler handler = callback.getHandler();
        if (handler != null) {
            handler.post(report);
        } else {
            report.run();
        }
    }

    /** The gateway URL of a path relative to it. */
    static URL resolve(String path) throws MalformedURLException {
        return new URL(gatewayUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", ""));
    }

    @SuppressWarnings("unchecked")
    static <T> MASResponse<T> send(MASRequest request) throws IOException {
        if (gatewayUrl == null) {
            throw new IOException("MAS is not started");
        }
        URL url = request.getURL();
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(request.getMethod());
        for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
            for (String value : header.getValue()) {
                connection.setRequestProperty(header.getKey(), value);
            }
        }
        // The device's registration with the gateway, which the real SDK proves with its client certificate.
        connection.setRequestProperty("device-id", MASUser.deviceId());
        MASUser user = MASUser.getCurrentUser();
        if (!request.isPublic() && user != null && user.isAuthenticated()) {
            connection.setRequestProperty("Authorization", "Bearer " + user.getAccessToken());
        }
        MASRequestBody requestBody = request.getBody();
        if (requestBody != null) {
            connection.setDoOutput(true);
            if (!request.getHeaders().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", requestBody.contentType);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(requestBody.content.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue());
            }
        }
        Object content = text;
        String type = connection.getContentType();
        if (type != null && type.contains("json") && text.trim().startsWith("{")) {
            try {
                content = new JSONObject(text);
            } catch (JSONException e) {
                content = text;
            }
        }
        connection.disconnect();
        MASResponseBody<T> body = new MASResponseBody<>((T) content);
        return new MASResponse<T>() {
            @Override
            public MASResponseBody<T> getBody() {
                return body;
            }

            @Override
            public Map<String, List<String>> getHeaders() {
                return headers;
            }

            @Override
            public int getResponseCode() {
                return status;
            }

            @Override
            public String toString() {
                return text;
            }
        };
    }
}
