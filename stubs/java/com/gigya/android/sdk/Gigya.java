// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK's entry class (the SDK is not served by a registry).
// The site's accounts are the members of the replacement server's sign-in area (retail_auth "users", by e-mail), the
// same members that its sign-in endpoints (RetailAuthServer) know, read and changed under the server's lock; sessions
// and tokens live in memory in this process; passwords are checked here; a code that checks an e-mail (which then
// counts as verified) is written to the log instead of being e-mailed; accounts.getJWT hands out an unsigned token
// naming the session's account; the replacement server, in this process too, opens sessions through notifyLogin
// (CIAM's bank sign-in). Results arrive on the main thread, as the SDK delivers them (a token asked for on
// the main thread, where an HTTP interceptor waits for it, is answered at once).
package com.gigya.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.SessionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import replacementserver.ReplacementServer;

public final class Gigya<T extends GigyaAccount> {
    private static final String TAG = "Gigya";
    private static final Map<Class<?>, Gigya<?>> instances = new HashMap<>();
    private static Application application;

    /** The tokens are shared by every account type, as the SDK keeps one site per app. */
    private static final Map<String, String> uidBySessionToken = new HashMap<>();
    private static final Map<String, String> uidByRegToken = new HashMap<>();
    /** Registration tokens handed out for e-mails that were already registered: they name no account. */
    private static final Set<String> takenRegTokens = new HashSet<>();
    private static final Map<String, String> regTokenByAssertion = new HashMap<>();
    private static final Map<String, String> codeByPhvToken = new HashMap<>();
    private static final Map<String, String> emailByVToken = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private final Class<T> accountType;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apiKey;
    private SessionInfo session;

    private Gigya(Class<T> accountType) {
        this.accountType = accountType;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountType) {
        Gigya<?> instance = instances.get(accountType);
        if (instance == null) {
            instance = new Gigya<>(accountType);
            instances.put(accountType, instance);
        }
        return (Gigya<V>) instance;
    }

    public void init(String apiKey, String apiDomain) {
        this.apiKey = apiKey;
    }

    public void init(String apiKey, String apiDomain, String cname) {
        init(apiKey, apiDomain);
    }

    public synchronized SessionInfo getSession() {
        return session;
    }

    public synchronized void setSession(SessionInfo sessionInfo) {
        this.session = sessionInfo;
    }

    public synchronized boolean isLoggedIn() {
        return session != null && session.isValid();
    }

    public void logout() {
        synchronized (server().state) {
            synchronized (this) {
                if (session != null) uidBySessionToken.remove(session.getSessionToken());
                session = null;
            }
        }
    }

    public void register(String email, String password, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        Map<String, Object> all = new HashMap<>();
        if (params != null) all.putAll(params);
        all.put("email", email);
        all.put("password", password);
        JSONObject reply = call("accounts.register", all);
        if (reply.optInt("errorCode") != 0) {
            deliverError(reply, callback);
        } else {
            T account = new Gson().fromJson(reply.toString(), accountType);
            main.post(() -> callback.onSuccess(account));
        }
    }

    public void getAccount(Map<String, Object> params, GigyaCallback<T> callback) {
        JSONObject reply = call("accounts.getAccountInfo", params);
        if (reply.optInt("errorCode") != 0) {
            deliverError(reply, callback);
        } else {
            T account = new Gson().fromJson(reply.toString(), accountType);
            main.post(() -> callback.onSuccess(account));
        }
    }

    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        JSONObject reply = call(api, params);
        if (reply.optInt("errorCode") != 0) {
            deliverError(api, reply, callback);
        } else {
            GigyaApiResponse response = new GigyaApiResponse(reply.toString());
            answer(api, () -> callback.onSuccess(response));
        }
    }

    public <V> void send(String api, Map<String, Object> params, int requestMethod, Class<V> clazz,
                         GigyaCallback<V> callback) {
        JSONObject reply = call(api, params);
        if (reply.optInt("errorCode") != 0) {
            deliverError(reply, callback);
        } else {
            V model = new Gson().fromJson(reply.toString(), clazz);
            main.post(() -> callback.onSuccess(model));
        }
    }

    /**
     * The legacy Socialize SDK's way in (com.gigya.socialize.android.GSAPI): one API call against this store under the
     * session that GSAPI keeps (null for none), answered at once with the SDK's JSON reply; a call that opens a session
     * names it in "sessionInfo". accounts.logout ends the given session.
     */
    public static JSONObject legacyRequest(String api, Map<String, Object> params, SessionInfo session) {
        Gigya<GigyaAccount> client = new Gigya<>(GigyaAccount.class);
        client.setSession(session);
        if (!"accounts.logout".equals(api)) return client.call(api, params);
        client.logout();
        return new JSONObject(Map.of("statusCode", 200, "errorCode", 0, "statusReason", "OK"));
    }

    /**
     * A back end's way in (the replacement server's CIAM bank sign-in, as Gigya's accounts.notifyLogin is): opens a
     * session for the account with this login ID as accounts.login does, and answers the same reply.
     */
    public static JSONObject notifyLogin(String loginId) {
        try {
            synchronized (server().state) {
                JSONObject account = findByEmail(loginId);
                if (account == null) return error(403047, "Login ID does not exist");
                return new Gigya<>(GigyaAccount.class).openSession(account.getString("UID"));
            }
        } catch (JSONException e) {
            return new JSONObject(Map.of("statusCode", 500, "errorCode", 500001, "errorMessage", "General server error"));
        }
    }

    /**
     * The sign-in service's way in (the replacement server's rba-tmx, as accounts.login answers an account whose e-mail
     * is not verified yet): a registration token naming the account, which accounts.finalizeRegistration takes once the
     * e-mail is verified; null for an unknown login ID.
     */
    public static String pendingRegistration(String loginId) {
        try {
            synchronized (server().state) {
                JSONObject account = findByEmail(loginId);
                if (account == null) return null;
                String regToken = token();
                uidByRegToken.put(regToken, account.getString("UID"));
                return regToken;
            }
        } catch (JSONException e) {
            return null;
        }
    }

    private void deliverError(JSONObject reply, GigyaCallback<?> callback) {
        deliverError(null, reply, callback);
    }

    private void deliverError(String api, JSONObject reply, GigyaCallback<?> callback) {
        GigyaError error = new GigyaError(reply.toString(), reply.optInt("errorCode"),
                reply.optString("errorMessage"), reply.optString("callId"));
        answer(api, () -> callback.onError(error));
    }

    /** A token asked for on the main thread (an HTTP interceptor there waits for it) is answered at once, still on it. */
    private void answer(String api, Runnable result) {
        if ("accounts.getJWT".equals(api) && Looper.myLooper() == Looper.getMainLooper()) result.run();
        else main.post(result);
    }

    /** Runs one API call against the local store and answers with the SDK's JSON reply. */
    private JSONObject call(String api, Map<String, Object> params) {
        Map<String, Object> p = params == null ? new HashMap<>() : params;
        try {
            synchronized (server().state) {
                switch (api) {
                    case "accounts.register":
                        return register(str(p, "email"), str(p, "password"), str(p, "lang"));
                    case "accounts.login":
                        return login(str(p, "loginID"), str(p, "password"));
                    case "accounts.getAccountInfo":
                        return accountInfo(p);
                    case "accounts.setAccountInfo":
                        return setAccountInfo(p);
                    case "accounts.getJWT":
                        return jwt(p);
                    case "accounts.resetPassword":
                        return findByEmail(str(p, "loginID")) == null
                                ? error(403047, "Login ID does not exist") : ok();
                    case "accounts.getPolicies":
                        return ok().put("registration", new JSONObject()).put("passwordReset", new JSONObject())
                                .put("gigyaPlugins", new JSONObject().put("sessionExpiration", 7200));
                    case "accounts.finalizeRegistration":
                        return finalizeRegistration(str(p, "regToken"));
                    case "accounts.resendVerificationCode":
                        return uidByRegToken.containsKey(str(p, "regToken")) || findByEmail(str(p, "email")) != null
                                ? ok() : error(400006, "Invalid parameter value");
                    case "accounts.otp.sendCode":
                        return sendOtp(str(p, "email"));
                    case "accounts.otp.update":
                        if (p.containsKey("vToken")) return checkOtp(str(p, "vToken"), str(p, "code"));
                        return currentUid() == null && !uidByRegToken.containsKey(str(p, "regToken"))
                                ? error(403005, "Unauthorized user") : ok();
                    case "accounts.tfa.initTFA":
                        return initTfa(str(p, "regToken"));
                    case "accounts.tfa.email.getEmails":
                        return emails(str(p, "gigyaAssertion"));
                    case "accounts.tfa.email.sendVerificationCode":
                        return sendCode(str(p, "gigyaAssertion"));
                    case "accounts.tfa.email.completeVerification":
                        return completeVerification(str(p, "phvToken"), str(p, "code"));
                    default:
                        return error(400096, "Unsupported API: " + api);
                }
            }
        } catch (JSONException e) {
            return new JSONObject(Map.of("statusCode", 500, "errorCode", 500001, "errorMessage", "General server error"));
        }
    }

    /**
     * The site's policy (the sign-in area's "emailVerification") says how a new account's e-mail is verified: "link"
     * (the default) keeps it pending verification (206002) until the e-mail check that its first sign-in leads to, and
     * refuses a taken e-mail (400003); "code" keeps it pending a code check (206006) and answers a taken e-mail as a
     * new one.
     */
    private JSONObject register(String email, String password, String language) throws JSONException {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return error(400002, "Missing required parameter");
        }
        JsonElement policy = server().state("retail_auth").get("emailVerification");
        boolean byCode = policy != null && "code".equals(policy.getAsString());
        if (findByEmail(email) != null) {
            if (!byCode) return error(400003, "Unique identifier exists");
            // The site does not tell a taken e-mail apart here: it answers as for a new one, with a registration token
            // that names no account, which accounts.getAccountInfo then refuses (403007).
            String regToken = token();
            takenRegTokens.add(regToken);
            return error(206006, "Account Pending Code Verification").put("regToken", regToken).put("UID", token());
        }
        String uid = UUID.randomUUID().toString().replace("-", "");
        JSONObject account = new JSONObject()
                .put("UID", uid)
                .put("isVerified", false)
                .put("password", password)
                .put("language", language == null ? "en" : language)
                .put("profile", new JSONObject().put("email", email))
                .put("data", new JSONObject());
        save(account);
        // The site finalizes registration in a later step (accounts.finalizeRegistration): until then the account is
        // pending, named by a registration token.
        String regToken = token();
        uidByRegToken.put(regToken, uid);
        JSONObject pending = byCode ? error(206006, "Account Pending Code Verification")
                : error(206002, "Account Pending Verification");
        return pending.put("regToken", regToken).put("UID", uid);
    }

    private JSONObject login(String loginId, String password) throws JSONException {
        JSONObject account = findByEmail(loginId);
        if (account == null || password == null || !password.equals(account.optString("password"))) {
            return error(403042, "Invalid LoginID");
        }
        return openSession(account.getString("UID"));
    }

    private JSONObject accountInfo(Map<String, Object> p) throws JSONException {
        if (takenRegTokens.contains(str(p, "regToken"))) return error(403007, "Permission denied");
        String uid = str(p, "UID");
        if (uid == null || uid.isEmpty()) uid = uidByRegToken.get(str(p, "regToken"));
        if (uid == null || uid.isEmpty()) uid = currentUid();
        JSONObject account = account(uid);
        if (account == null) return error(403005, "Unauthorized user");
        return publicView(account);
    }

    private JSONObject setAccountInfo(Map<String, Object> p) throws JSONException {
        String uid = str(p, "UID");
        if (uid == null || uid.isEmpty()) uid = currentUid();
        JSONObject account = account(uid);
        if (account == null) return error(403005, "Unauthorized user");
        String newPassword = str(p, "newPassword");
        if (newPassword != null) {
            String oldPassword = str(p, "password");
            if (oldPassword != null && !oldPassword.equals(account.optString("password"))) {
                return error(403042, "Invalid LoginID");
            }
            account.put("password", newPassword);
        }
        merge(account.getJSONObject("profile"), p.get("profile"));
        merge(account.getJSONObject("data"), p.get("data"));
        save(account);
        return publicView(account);
    }

    private JSONObject jwt(Map<String, Object> p) throws JSONException {
        SessionInfo current = getSession();
        if (current == null || !current.isValid()) return error(403005, "Unauthorized user");
        long now = System.currentTimeMillis() / 1000;
        Object expiration = p.get("expiration");
        long lifetime = expiration instanceof Number ? ((Number) expiration).longValue() : 300L;
        String uid = uidBySessionToken.get(current.getSessionToken());
        JSONObject claims = new JSONObject()
                .put("iss", "gigya-stand-in")
                .put("apiKey", apiKey == null ? "" : apiKey)
                .put("sub", uid == null ? JSONObject.NULL : uid)
                .put("sid", current.getSessionToken())
                .put("iat", now)
                .put("exp", now + lifetime);
        JSONObject account = account(uid);
        if (account != null) claims.put("email", account.getJSONObject("profile").optString("email"));
        String token = base64(new JSONObject().put("alg", "none").put("typ", "JWT").toString())
                + "." + base64(claims.toString()) + ".";
        return ok().put("id_token", token);
    }

    private JSONObject finalizeRegistration(String regToken) throws JSONException {
        String uid = regToken == null ? null : uidByRegToken.remove(regToken);
        if (uid == null) return error(400006, "Invalid parameter value");
        return openSession(uid);
    }

    private JSONObject initTfa(String regToken) throws JSONException {
        if (regToken == null || !uidByRegToken.containsKey(regToken)) return error(400006, "Invalid parameter value");
        String assertion = token();
        regTokenByAssertion.put(assertion, regToken);
        return ok().put("gigyaAssertion", assertion);
    }

    private JSONObject emails(String assertion) throws JSONException {
        String regToken = regTokenByAssertion.get(assertion);
        JSONObject account = regToken == null ? null : account(uidByRegToken.get(regToken));
        if (account == null) return error(403005, "Unauthorized user");
        String email = account.getJSONObject("profile").optString("email");
        int at = email.indexOf('@');
        String obfuscated = (at > 1 ? email.charAt(0) + "***" + email.substring(at) : email);
        return ok().put("emails", new JSONArray().put(new JSONObject().put("id", email).put("obfuscated", obfuscated)));
    }

    private JSONObject sendCode(String assertion) throws JSONException {
        if (!regTokenByAssertion.containsKey(assertion)) return error(403005, "Unauthorized user");
        String phvToken = token();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codeByPhvToken.put(phvToken, code);
        Log.i(TAG, "verification code " + code);
        return ok().put("phvToken", phvToken);
    }

    /** An e-mailed one-time code (written to the log), known by the vToken handed back. */
    private JSONObject sendOtp(String email) throws JSONException {
        if (findByEmail(email) == null) return error(400006, "Invalid parameter value");
        String vToken = token();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codeByPhvToken.put(vToken, code);
        emailByVToken.put(vToken, email);
        Log.i(TAG, "verification code " + code);
        return ok().put("vToken", vToken);
    }

    private JSONObject checkOtp(String vToken, String code) throws JSONException {
        String expected = vToken == null ? null : codeByPhvToken.get(vToken);
        if (expected == null) return error(403005, "Unauthorized user");
        if (!expected.equals(code)) return error(400006, "Invalid parameter value");
        codeByPhvToken.remove(vToken);
        // The code reached the member through the e-mail: the e-mail is verified.
        JSONObject account = findByEmail(emailByVToken.remove(vToken));
        if (account != null) save(account.put("isVerified", true));
        return ok();
    }

    private JSONObject completeVerification(String phvToken, String code) throws JSONException {
        String expected = phvToken == null ? null : codeByPhvToken.get(phvToken);
        if (expected == null) return error(403005, "Unauthorized user");
        if (!expected.equals(code)) return error(400006, "Invalid parameter value");
        codeByPhvToken.remove(phvToken);
        return ok().put("providerAssertion", token());
    }

    private JSONObject openSession(String uid) throws JSONException {
        SessionInfo info = new SessionInfo(token(), token());
        uidBySessionToken.put(info.getSessionToken(), uid);
        setSession(info);
        return publicView(account(uid)).put("sessionInfo", new JSONObject()
                .put("sessionToken", info.getSessionToken())
                .put("sessionSecret", info.getSessionSecret()));
    }

    private String currentUid() {
        SessionInfo current = getSession();
        return current == null || !current.isValid() ? null : uidBySessionToken.get(current.getSessionToken());
    }

    /** The replacement server in this process, whose sign-in area holds the members. */
    private static ReplacementServer server() {
        try {
            return ReplacementServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject members() {
        return server().state("retail_auth").getAsJsonObject("users");
    }

    /** A member's account as the site keeps it (a copy, which save writes back): the member's entry, its e-mail in profile. */
    private static JSONObject findByEmail(String email) throws JSONException {
        for (Map.Entry<String, JsonElement> member : members().entrySet()) {
            if (member.getKey().equalsIgnoreCase(email)) {
                JSONObject account = new JSONObject(member.getValue().toString());
                if (!account.has("profile")) account.put("profile", new JSONObject());
                if (!account.has("data")) account.put("data", new JSONObject());
                account.getJSONObject("profile").put("email", member.getKey());
                return account;
            }
        }
        return null;
    }

    private static JSONObject account(String uid) throws JSONException {
        for (Map.Entry<String, JsonElement> member : members().entrySet()) {
            if (member.getValue().getAsJsonObject().get("UID").getAsString().equals(uid)) return findByEmail(member.getKey());
        }
        return null;
    }

    /** Writes an account back to the members, under its e-mail (which setAccountInfo may have changed). */
    private static void save(JSONObject account) throws JSONException {
        String uid = account.getString("UID");
        members().entrySet().removeIf(member -> member.getValue().getAsJsonObject().get("UID").getAsString().equals(uid));
        members().add(account.getJSONObject("profile").getString("email"), JsonParser.parseString(account.toString()));
    }

    private static JSONObject publicView(JSONObject account) throws JSONException {
        JSONObject view = new JSONObject(account.toString());
        view.remove("password");
        return ok(view);
    }

    private static void merge(JSONObject target, Object update) throws JSONException {
        if (update == null) return;
        JSONObject fields = update instanceof Map ? new JSONObject((Map<?, ?>) update) : new JSONObject(update.toString());
        for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, fields.get(key));
        }
    }

    private static JSONObject ok() throws JSONException {
        return ok(new JSONObject());
    }

    private static JSONObject ok(JSONObject reply) throws JSONException {
        return reply.put("statusCode", 200).put("errorCode", 0).put("statusReason", "OK").put("callId", token());
    }

    private static JSONObject error(int errorCode, String message) throws JSONException {
        return new JSONObject().put("statusCode", errorCode / 1000).put("errorCode", errorCode)
                .put("errorMessage", message).put("statusReason", message).put("callId", token());
    }

    private static String str(Map<String, Object> params, String key) {
        Object value = params.get(key);
        return value == null ? null : value.toString();
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
