/*
 * Coordinates MSSO session state for requests: client id and secret come from ClientStore with
 * config fallbacks, access and refresh tokens go to TokenStore, and the ID token and device
 * certificate chain live in MssoStorage. executeWithRetry runs a request and routes server errors
 * through handleServerError, which turns some error codes into retry exceptions that recover
 * against this manager before the loop repeats. Cached credentials are dropped when new access
 * tokens are stored, when an ID token is validated, when handleServerError rejects a request and
 * when executeWithRetry gives up.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.ca.mas.core.auth.AuthenticationException;
import com.ca.mas.core.policy.i_2;
import com.ca.mas.core.policy.j_2;
import com.ca.mas.core.token.IdToken;
import com.ca.mas.foundation.A_2;
import com.ca.mas.foundation.MASAuthCredentials;
import com.ca.mas.foundation.u_2;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import crypto.KeyUtils;

import datastore.DataMap;
import datastore.DataStoreException;

import encoding.TextCharset;

import handler.TokenHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.cert.X509Certificate;
import java.util.Date;

import request.PendingRequest;

import retry.Retry201Exception;
import retry.Retry206Exception;
import retry.RetryRequestException;

import server.ServerErrorException;

import storage.ClientStore;
import storage.MssoStorage;
import storage.StorageException;
import storage.TokenStore;

import token.HmacTokenValidator;
import token.JwtSegments;
import token.MasTokenException;
import token.RsaTokenValidator;
import token.SigningAlgorithm;
import token.TokenAudienceException;
import token.TokenData;
import token.TokenFormatException;
import token.TokenIssuerException;
import token.TokenValidator;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class MssoManager {
    public Context context;
    public com.ca.mas.core.conf.d_2 config;
    public i_2 policyManager;
    public MssoStorage storage;
    public TokenStore tokenStore;
    public ClientStore clientStore;
    public String clientIdCache;
    /**
     * Created lazily by getTokenHandler; volatile so a handler set on one thread is seen by
     * others.
     */
    public volatile TokenHandler tokenHandler;
    /**
     * Cached credentials; clearCredentials both wipes their contents and drops the reference.
     */
    public volatile MASAuthCredentials credentials;

    public final void clearTokenStore() {
        this.tokenStore.clear();
    }

    public final void clearCredentials() {
        // Reads the volatile field once so the null check and clear() act on the same object even
        // if another thread replaces it.
        MASAuthCredentials current = this.credentials;
        if (current != null) {
            current.clear();
        }
        this.credentials = null;
    }

    public final void removeUserProfile() {
        try {
            this.storage.remove("msso.userProfile");
        } catch (StorageException exc) {
            // Wraps the checked StorageException so callers see an unchecked MssoException
            // carrying the original message and cause.
            throw new MssoException("Failed to remove User Profile: " + exc.getMessage(), exc);
        }
    }

    // Makes up to four attempts; retryable failures are recovered before the next attempt.
    public final A_2 executeWithRetry(Bundle bundle, u_2 callback) throws Exception {
        j_2 attempt = new j_2(this, callback, bundle);
        RetryRequestException lastRetry = null;
        // Every pass either returns a result, throws, or records a retryable failure and
        // increments the counter, so leaving this loop means the counter read from attempt has
        // reached 4.
        while (attempt.b < 4) {
            try {
                // When callback.a() returns true the pending request goes straight to
                // TokenHandler.handle; otherwise policyManager receives the attempt itself.
                boolean handleDirectly = callback.a();
                PendingRequest request = attempt.a;
                if (handleDirectly) {
                    getTokenHandler().getClass();
                    return TokenHandler.handle(request);
                }
                return this.policyManager.a(attempt, new Object() {});
            } catch (ServerErrorException e) {
                if (com.ca.mas.foundation.e_2.a) {
                    LogInstrumentation.d("MAS", String.format("Server returned x-ca-err %d", Integer.valueOf(e.getErrorCode())));
                }
                try {
                    // handleServerError never returns normally; its retry exceptions are recovered
                    // just below, while any other exception it throws leaves this method at once,
                    // because a catch block's exception is not caught by its sibling catch
                    // clauses.
                    handleServerError(e);
                    throw null;
                } catch (RetryRequestException e2) {
                    // recover(this) runs before the counter is bumped and the loop repeats; an
                    // exception thrown by recover propagates out uncaught.
                    e2.recover(this);
                    if (com.ca.mas.foundation.e_2.a) {
                        LogInstrumentation.d("MAS", "Attempting to retry request. " + String.valueOf(e.getClass()));
                    }
                    lastRetry = e2;
                }
            } catch (RetryRequestException e3) {
                lastRetry = e3;
                e3.recover(this);
                if (com.ca.mas.foundation.e_2.a) {
                    LogInstrumentation.d("MAS", "Attempting to retry request. " + String.valueOf(e3.getClass()));
                }
            } catch (Exception e4) {
                // Any non-retry failure drops cached credentials before propagating the original
                // exception unchanged.
                clearCredentials();
                throw e4;
            }
            attempt.b++;
        }
        clearCredentials();
        // lastRetry is null only if the loop body never ran, so the IOException covers a counter
        // that already started at 4 or more.
        if (lastRetry != null) {
            throw lastRetry;
        }
        throw new IOException("Too many attempts, giving up");
    }

    public final String getClientId() {
        String clientId = this.clientStore.getClientId();
        // A stored client id takes precedence; config.a is used only when none has been stored.
        return clientId == null ? this.config.a : clientId;
    }

    public final String getClientSecret() {
        // Same precedence as getClientId: a stored secret wins over config.b.
        String secret = this.clientStore.prefs.get(ClientStore.key(ClientStore.Pref.PREF_CLIENT_SECRET.name()));
        return secret == null ? this.config.b : secret;
    }

    public final TokenHandler getTokenHandler() {
        if (this.tokenHandler == null) {
            this.tokenHandler = new TokenHandler();
        }
        return this.tokenHandler;
    }

    public final boolean isDeviceRegistered() {
        try {
            if (this.storage == null) {
                return false;
            }
            X509Certificate[] certificates;
            try {
                // Any failure reading or decoding the stored chain is treated as not registered
                // rather than thrown.
                certificates = KeyUtils.decodeCertificateChain(MssoStorage.readBytes("msso.clientCertChain_"));
            } catch (Exception e) {
                if (com.ca.mas.foundation.e_2.a) {
                    LogInstrumentation.e("MAS", "Unable to access client cert chain: " + e.getMessage(), e);
                }
                return false;
            }
            // Registration needs both a decodable certificate chain and a stored device id; a
            // DataStoreException from getDeviceId also yields false.
            return certificates != null && this.storage.getDeviceId() != null;
        } catch (DataStoreException exc) {
            if (com.ca.mas.foundation.e_2.a) {
                LogInstrumentation.w("MAS", "Device not registered: " + exc);
            }
            return false;
        }
    }

    public final void storeTokens(long expiresIn, String accessToken, String refreshToken, String scope) {
        // A new access token invalidates cached credentials; a null access token keeps them,
        // though the null is still passed to the store below.
        if (accessToken != null) {
            clearCredentials();
        }
        TokenStore store = this.tokenStore;
        store.getClass();
        // expiresIn is in seconds and the stored expiry is absolute epoch milliseconds: 3600 at a
        // clock of 1,000,000 ms stores "4600000".
        long expiry = (expiresIn * 1000L) + System.currentTimeMillis();
        DataMap<String, String> prefs = store.prefs;
        prefs.put(TokenStore.key(TokenStore.Pref.PREF_ACCESS_TOKEN.name()), accessToken);
        prefs.put(TokenStore.key(TokenStore.Pref.PREF_REFRESH_TOKEN.name()), refreshToken);
        prefs.put(TokenStore.key(TokenStore.Pref.PREF_EXPIRY_UNIXTIME.name()), Long.toString(expiry));
        prefs.put(TokenStore.key(TokenStore.Pref.PREF_GRANTED_SCOPE.name()), scope);
    }

    public final void validateIdToken(IdToken idToken) throws MasTokenException {
        // Credentials are dropped before any check, so they are gone even if the token is then
        // rejected.
        clearCredentials();
        String deviceId = this.storage.getDeviceId();
        String clientId = getClientId();
        getClientSecret();
        // Only tokens typed as JWT bearer grants are checked; any other type is stored directly
        // below without validation.
        if (idToken.a().equals("urn:ietf:params:oauth:grant-type:jwt-bearer")) {
            JwtSegments jwtSegments = new JwtSegments(idToken);
            try {
                // Flag 8 is Base64.URL_SAFE, matching the base64url encoding used for JWT
                // segments.
                JSONObject jSONObject = new JSONObject(new String(Base64.decode(jwtSegments.payloadBytes, 8)));
                String string = jSONObject.getString("exp");
                String string2 = jSONObject.getString("aud");
                String string3 = jSONObject.getString("azp");
                // Claims are checked in the order aud, azp, exp, so the first mismatch decides
                // which exception is thrown.
                if (!string2.equals(clientId)) {
                    LogInstrumentation.w("mg.i", "JWT aud is invalid");
                    throw new TokenIssuerException("Failed to validate JWT Token: \"aud\" doesn't match client_id!");
                } else if (!string3.equals(deviceId)) {
                    LogInstrumentation.w("mg.i", "JWT azp is invalid");
                    throw new TokenAudienceException("Failed to validate JWT Token: \"azp\" doesn't match device identifier!");
                } else if (Long.valueOf(string).longValue() < new Date().getTime() / 1000) {
                    LogInstrumentation.w("mg.i", "JWT expired");
                    throw new TokenFormatException("Failed to validate JWT Token: token expired!");
                }
            } catch (JSONException e) {
                LogInstrumentation.w("mg.i", "JWT payload is not valid JSON object");
                throw new MasTokenException(13101, e.getMessage(), e);
            }
            String header = new String(Base64.decode(jwtSegments.headerBytes, 8));
            String alg;
            try {
                alg = new JSONObject(header).getString("alg");
            } catch (JSONException e2) {
                LogInstrumentation.w("mg.i", "JWT header is not JSON Object");
                throw new MasTokenException(13101, e2.getMessage(), e2);
            }
            boolean debug = com.ca.mas.foundation.e_2.a;
            com.ca.mas.core.conf.b_2.j.getClass();
            boolean validate;
            // HS256 and RS256 select the matching validator; any other algorithm fails with code
            // 130106, and a null algorithm counts as invalid.
            if (alg != null) {
                TokenValidator tokenValidator;
                if (alg.equals(SigningAlgorithm.HS256.toString())) {
                    tokenValidator = new HmacTokenValidator();
                } else {
                    if (!alg.equals(SigningAlgorithm.RS256.toString())) {
                        throw new MasTokenException(130106);
                    }
                    tokenValidator = new RsaTokenValidator();
                }
                validate = tokenValidator.validate(this, idToken);
            } else {
                validate = false;
            }
            if (!validate) {
                throw new MasTokenException(13101, "JWT Token is not valid");
            }
            // On this path only a token that passed every check reaches storage.
            storeIdToken(idToken);
            return;
        }
        storeIdToken(idToken);
    }

    public final void handleServerError(ServerErrorException error) throws RetryRequestException, ServerErrorException {
        // Credentials whose w() returns false are cleared up front; the 202 and fallback branches
        // below clear them regardless.
        MASAuthCredentials current = this.credentials;
        if (current != null && !current.w()) {
            clearCredentials();
        }
        // The error code is matched by its decimal suffix: code 1000201 ends in "201" and throws
        // Retry201Exception, while 1000207 matches nothing and reaches the last branch.
        String num = Integer.toString(error.getErrorCode());
        if (num.endsWith("201")) {
            throw new Retry201Exception(error);
        } else if (num.endsWith("202")) {
            clearCredentials();
            throw new AuthenticationException(error);
        } else if (num.endsWith("206")) {
            throw new Retry206Exception(error);
        } else {
            clearCredentials();
            throw error;
        }
    }

    public final void storeClientCredentials(TokenData tokenData) {
        // Maps TokenData parts onto client prefs: header to master client id, payload to client
        // id, signature to client secret.
        DataMap<String, String> prefs = this.clientStore.prefs;
        prefs.put(ClientStore.key(ClientStore.Pref.PREF_MASTER_CLIENT_ID.name()), tokenData.header);
        prefs.put(ClientStore.key(ClientStore.Pref.PREF_CLIENT_ID.name()), tokenData.payload);
        prefs.put(ClientStore.key(ClientStore.Pref.PREF_CLIENT_SECRET.name()), tokenData.signature);
        // expiresAt is unboxed here, so a null expiry throws NullPointerException after the first
        // three values are already written.
        prefs.put(ClientStore.key(ClientStore.Pref.PREF_CLIENT_EXPIRE_TIME.name()), Long.toString(tokenData.expiresAt.longValue()));
    }

    public final void storeIdToken(IdToken idToken) {
        // SSO must be enabled in config with a Boolean true; a missing entry means the ID token is
        // silently not persisted.
        Boolean ssoEnabled = (Boolean) this.config.d.get("msso.sso.enabled");
        if (ssoEnabled != null && ssoEnabled) {
            try {
                MssoStorage store = this.storage;
                store.getClass();
                String tokenValue = idToken.a;
                Charset charset = TextCharset.charset;
                // Value and type are written under separate keys in TextCharset.charset; if the
                // second write fails, the first has already been stored.
                store.putBytes("msso.idToken", tokenValue.getBytes(charset));
                store.putBytes("msso.idTokenType", idToken.a().getBytes(charset));
            } catch (StorageException e) {
                throw new MssoException("Unable to store ID token: " + e.getMessage(), e);
            }
        }
    }
}
