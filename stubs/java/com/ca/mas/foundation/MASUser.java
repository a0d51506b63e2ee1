/*
 * Stand-in for the CA MAS SDK (not served): the signed-in user. login() is the OAuth password grant on the
 * gateway's auth/oauth/v2/token (the replacement server in stubs/); a refusal reaches onError as a MASException
 * wrapping an AuthenticationException that keeps the response headers. The access token, its expiry
 * (expires_in seconds from the grant) and the refresh token are stored in the "mas.token" shared preferences, so a
 * user stays signed in across starts until the token expires; isAuthenticated() is false from the expiry on, while
 * the refresh token stays until sign-out.
 */
package com.ca.mas.foundation;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Pair;

import com.ca.mas.core.auth.AuthenticationException;
import com.ca.mas.core.error.TargetApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MASUser {
    private static MASUser current;

    private final String userName;
    private final String accessToken;
    private final long expiresAt;
    private final String refreshToken;

    MASUser(String userName, String accessToken, long expiresAt, String refreshToken) {
        this.userName = userName;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
        this.refreshToken = refreshToken;
    }

    private static SharedPreferences store() {
        return MAS.getContext().getSharedPreferences("mas.token", Context.MODE_PRIVATE);
    }

    /** The signed-in user, restored from the token store after a restart; null when nobody signed in. */
    public static MASUser getCurrentUser() {
        if (current == null && MAS.getContext() != null && store().contains("access_token")) {
            SharedPreferences s = store();
            current = new MASUser(s.getString("user", null), s.getString("access_token", null), s.getLong("expires_at", 0),
                    s.getString("refresh_token", null));
        }
        return current;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isAuthenticated() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    /** The device's id for the gateway, made once per install. */
    static String deviceId() {
        SharedPreferences s = store();
        if (!s.contains("device_id")) {
            s.edit().putString("device_id", UUID.randomUUID().toString()).apply();
        }
        return s.getString("device_id", null);
    }

    public static void login(String userName, char[] password, MASCallback<MASUser> callback) {
        List<Pair<String, String>> form = new ArrayList<>();
        form.add(new Pair<>("grant_type", "password"));
        form.add(new Pair<>("username", userName));
        form.add(new Pair<>("password", new String(password)));
        MASRequest request = new MASRequest.MASRequestBuilder(Uri.parse("auth/oauth/v2/token"))
                .post(MASRequestBody.urlEncodedFormBody(form)).setPublic().build();
        MAS.invoke(request, new MASCallback<MASResponse<JSONObject>>() {
            @Override
            public void onSuccess(MASResponse<JSONObject> response) {
                JSONObject token = response.getBody().getContent();
                long expiresAt = System.currentTimeMillis() + token.optLong("expires_in") * 1000L;
                String refreshToken = token.optString("refresh_token", null);
                store().edit().putString("user", userName).putString("access_token", token.optString("access_token"))
                        .putLong("expires_at", expiresAt).putString("refresh_token", refreshToken).apply();
                current = new MASUser(userName, token.optString("access_token"), expiresAt, refreshToken);
                MAS.deliver(callback, current, null);
            }

            @Override
            public void onError(Throwable e) {
                Throwable cause = e.getCause();
                MAS.deliver(callback, null, cause instanceof TargetApiException
                        ? new MASException(new AuthenticationException(((TargetApiException) cause).getResponse())) : e);
            }
        });
    }

    /** Ends the session at the gateway, then forgets the token whatever the answer. */
    public void logout(MASCallback<Void> callback) {
        MASRequest request = new MASRequest.MASRequestBuilder(Uri.parse("connect/session/logout"))
                .post(MASRequestBody.stringBody("")).build();
        MAS.dispatch(request, new MASCallback<MASResponse<Object>>() {
            @Override
            public void onSuccess(MASResponse<Object> response) {
                forget();
                MAS.deliver(callback, null, null);
            }

            @Override
            public void onError(Throwable e) {
                forget();
                MAS.deliver(callback, null, e);
            }
        });
    }

    private static void forget() {
        current = null;
        store().edit().remove("user").remove("access_token").remove("expires_at").remove("refresh_token").apply();
    }
}
