/*
 * Sends POST requests through the MAS SDK and turns each outcome into a ResultCallback result. A
 * success carries the response's JSON body as a string. A failure becomes an ApiError chosen from
 * the first values of the x-ctfs-err and x-dss-err response headers. postJson hands the sending to
 * the injected RequestUtil, while sendRequest builds the MASRequest itself, sets the global
 * authentication listener and calls MAS.invoke. Both methods use the same anonymous
 * JsonResponseCallback logic, so a change to the error mapping has to be made in both places.
 * toError is static and is also called by DssErrorCallback.
 */
package app.auth.callbacks;

import com.ca.mas.foundation.MASRequestBody;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.ca.mas.foundation.MASResponse;
import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASRequest;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import app.api.ApiError;
import app.api.ConfigCallbackWrapper;
import app.api.JsonResponseCallback;
import app.api.MainThreadBoundCallback;
import app.api.RequestUtil;
import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;
import com.ca.mas.core.error.TargetApiException;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public final class ApiClient2 {

    /**
     * Injected through ApiClientProvider. In this class only postJson uses it, passing the path,
     * JSON body and wrapped callback.
     */
    @NonNull
    public final RequestUtil sdk;

    public ApiClient2(@NonNull RequestUtil sdk) {
        this.sdk = sdk;
    }

    // Maps an x-dss-err code to an ApiError; unknown codes become 9999.
    public static ApiError toError(ApiClient2 client, String code) {
        // Matches the exact header text, so each listed code becomes an ApiError of the same
        // number. "40300" gives ApiError(40300), while "40001", " 40300" or "040300" fall to
        // default and give 9999.
        switch (code) {
            case "40000":
                return new ApiError(40000);
            case "40003":
                return new ApiError(40003);
            case "40006":
                return new ApiError(40006);
            case "40008":
                return new ApiError(40008);
            case "40009":
                return new ApiError(40009);
            case "40010":
                return new ApiError(40010);
            case "40011":
                return new ApiError(40011);
            case "40015":
                return new ApiError(40015);
            case "40016":
                return new ApiError(40016);
            case "40017":
                return new ApiError(40017);
            case "40018":
                return new ApiError(40018);
            case "40019":
                return new ApiError(40019);
            case "40020":
                return new ApiError(40020);
            case "40021":
                return new ApiError(40021);
            case "40022":
                return new ApiError(40022);
            case "40023":
                return new ApiError(40023);
            case "40024":
                return new ApiError(40024);
            case "40038":
                return new ApiError(40038);
            case "40039":
                return new ApiError(40039);
            case "40040":
                return new ApiError(40040);
            case "40043":
                return new ApiError(40043);
            case "40044":
                return new ApiError(40044);
            case "40045":
                return new ApiError(40045);
            case "40050":
                return new ApiError(40050);
            case "40051":
                return new ApiError(40051);
            case "40052":
                return new ApiError(40052);
            case "40055":
                return new ApiError(40055);
            case "40056":
                return new ApiError(40056);
            case "40057":
                return new ApiError(40057);
            case "40074":
                return new ApiError(40074);
            case "40100":
                return new ApiError(40100);
            case "40102":
                return new ApiError(40102);
            case "40105":
                return new ApiError(40105);
            case "40112":
                return new ApiError(40112);
            case "40300":
                return new ApiError(40300);
            case "40301":
                return new ApiError(40301);
            case "40302":
                return new ApiError(40302);
            case "40303":
                return new ApiError(40303);
            case "40304":
                return new ApiError(40304);
            case "40305":
                return new ApiError(40305);
            case "40307":
                return new ApiError(40307);
            case "40308":
                return new ApiError(40308);
            case "40309":
                return new ApiError(40309);
            case "40310":
                return new ApiError(40310);
            case "40400":
                return new ApiError(40400);
            case "40901":
                return new ApiError(40901);
            case "40902":
                return new ApiError(40902);
            case "40903":
                return new ApiError(40903);
            case "42900":
                return new ApiError(42900);
            case "42901":
                return new ApiError(42901);
            case "42910":
                return new ApiError(42910);
            case "50010":
                return new ApiError(50010);
            case "50019":
                return new ApiError(50019);
            case "50040":
                return new ApiError(50040);
            case "50100":
                return new ApiError(50100);
            case "50102":
                return new ApiError(50102);
            case "50103":
                return new ApiError(50103);
            case "50105":
                return new ApiError(50105);
            case "50112":
                return new ApiError(50112);
            case "50114":
                return new ApiError(50114);
            case "50117":
                return new ApiError(50117);
            case "50120":
                return new ApiError(50120);
            default:
                break;
        }

        return new ApiError(9999);
    }

    /** The form that most callers use; the same request as postJson. */
    public void post(@NonNull ResultCallback callback, @NonNull String path, @NonNull JSONObject data) {
        postJson(callback, path, data);
    }

    /**
     * Returns at once, and the result arrives later through callback. The anonymous
     * JsonResponseCallback below receives callback as its constructor argument, and its overrides
     * also call it directly.
     */
    public void postJson(@NonNull final ResultCallback callback, @NonNull String path,
                         @NonNull JSONObject data) {
        JsonResponseCallback reqCallback = new JsonResponseCallback(callback) {
            @Override
            public void onError(@NonNull Throwable t) {

                // The cause check runs first. A SessionExpiredError whose cause is an
                // TargetApiException is therefore mapped by header and not passed through.
                if (t.getCause() instanceof TargetApiException) {

                    Map<String, List<String>> headers = ((TargetApiException) t.getCause()).getResponse().getHeaders();

                    // With no x-ctfs-err header the failure is 9999 even when x-dss-err is
                    // present, because x-dss-err is read only under ctfs code 854.
                    if(headers.containsKey("x-ctfs-err")) {

                        List<String> ctfsErr = headers.get("x-ctfs-err");
                        // Only the first value of the header list is compared, by exact string
                        // match.
                        String ctfsErrCode = ctfsErr.get(0);
                        // 885, 855 and 892 pass through as an ApiError with the same number, 854
                        // defers to x-dss-err, and any other value, for example "886", becomes
                        // 9999.
                        if (ctfsErrCode.equals("885")) {
                            callback.onFailure(new ApiError(885));
                        } else if(ctfsErrCode.equals("854")) {
                            // Example: x-ctfs-err "854" with x-dss-err "40300" gives
                            // ApiError(40300). With x-dss-err "12345", toError's default gives
                            // 9999, and with no x-dss-err the else below gives 9999.
                            if(headers.containsKey("x-dss-err")) {
                                List<String> dssErr = headers.get("x-dss-err");
                                String dssErrCode = dssErr.get(0);
                                callback.onFailure(toError(ApiClient2.this, dssErrCode));
                            } else {
                                callback.onFailure(new ApiError(9999));
                            }
                        } else if(ctfsErrCode.equals("855")) {
                            callback.onFailure(new ApiError(855));
                        } else if(ctfsErrCode.equals("892")) {
                            callback.onFailure(new ApiError(892));
                        } else {
                            callback.onFailure(new ApiError(9999));
                        }
                    } else {

                        callback.onFailure(new ApiError(9999));
                    }

                } else if(t instanceof SessionExpiredError) {

                    // Reaches the callback as the same object rather than wrapped in an ApiError,
                    // so callers see the session error itself.
                    callback.onFailure(t);

                } else {

                    // Every other failure, such as one whose cause is not a TargetApiException,
                    // collapses to 9999, and the original throwable is not passed on.
                    callback.onFailure(new ApiError(9999));
                }
            }

            @Override
            public void onResponse(MASResponse<JSONObject> result) {

                try {
                    // Content is checked for null first, so a present body is serialized through
                    // JSONObjectInstrumentation.toString.
                    if (result.getBody().getContent() != null) {
                        JSONObject jsonBody = result.getBody().getContent();
                        callback.onSuccess(jsonBody == null ? jsonBody.toString() : JSONObjectInstrumentation.toString(jsonBody));
                    } else {
                        // Without JSON content the callback gets result.toString(), which is the
                        // MASResponse's own string form rather than a body.
                        callback.onSuccess(result.toString());
                    }
                } catch (Exception e) {
                    // An exception from reading the body, or from callback.onSuccess itself, is
                    // passed on as is and not mapped to an ApiError.
                    callback.onFailure(e);
                }
            }
        };
        // This method hands the request to RequestUtil. sendRequest below builds the request
        // itself and calls MAS.DEBUG.
        sdk.sendRequest(path, data, reqCallback);
    }

    /**
     * Unlike postJson, data is an already serialized string sent as the body, sessionId goes into
     * a mobile-session-id header, and a non-null accessToken becomes a Bearer Authorization
     * header. The method returns before the request completes.
     */
    public void sendRequest(@NonNull String path, @NonNull String data,
                            String sessionId, String accessToken, @NonNull ResultCallback<String> callback) {

        // Same mapping as in postJson: x-ctfs-err is checked first, x-dss-err goes through toError
        // for code 854, a SessionExpiredError is passed unchanged, and everything else becomes
        // 9999.
        JsonResponseCallback reqCallback = new JsonResponseCallback(callback) {
            @Override
            public void onError(@NonNull Throwable t) {

                if (t.getCause() instanceof TargetApiException) {

                    Map<String, List<String>> headers = ((TargetApiException) t.getCause()).getResponse().getHeaders();

                    // As in postJson, a missing x-ctfs-err header yields 9999 without looking at
                    // x-dss-err.
                    if(headers.containsKey("x-ctfs-err")) {

                        List<String> ctfsErr = headers.get("x-ctfs-err");
                        String ctfsErrCode = ctfsErr.get(0);
                        if (ctfsErrCode.equals("885")) {
                            callback.onFailure(new ApiError(885));
                        } else if(ctfsErrCode.equals("854")) {
                            if(headers.containsKey("x-dss-err")) {
                                List<String> dssErr = headers.get("x-dss-err");
                                String dssErrCode = dssErr.get(0);
                                callback.onFailure(toError(ApiClient2.this, dssErrCode));
                            } else {
                                callback.onFailure(new ApiError(9999));
                            }
                        } else if(ctfsErrCode.equals("855")) {
                            callback.onFailure(new ApiError(855));
                        } else if(ctfsErrCode.equals("892")) {
                            callback.onFailure(new ApiError(892));
                        } else {
                            callback.onFailure(new ApiError(9999));
                        }
                    } else {

                        callback.onFailure(new ApiError(9999));
                    }

                } else if(t instanceof SessionExpiredError) {

                    // A SessionExpiredError without a TargetApiException cause passes through
                    // unwrapped.
                    callback.onFailure(t);

                } else {

                    callback.onFailure(new ApiError(9999));
                }
            }

            @Override
            public void onResponse(MASResponse<JSONObject> result) {

                try {
                    // Success handling matches postJson: JSON content is serialized, otherwise
                    // result.toString() is used, and any exception goes to onFailure unmapped.
                    if (result.getBody().getContent() != null) {
                        JSONObject jsonBody = result.getBody().getContent();
                        callback.onSuccess(jsonBody == null ? jsonBody.toString() : JSONObjectInstrumentation.toString(jsonBody));
                    } else {
                        callback.onSuccess(result.toString());
                    }
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        };

        // The authentication listener is static, so each call replaces the wrapper set by the previous call. It is
        // assigned before MAS.DEBUG sends the request.
        MAS.setAuthenticationListener(new ConfigCallbackWrapper(reqCallback));

        // encodedPath takes path as already encoded, so it is not percent-encoded again. No scheme
        // or host is set on this Uri.
        Uri.Builder uriBuilder = new Uri.Builder().encodedPath(path);

        String sessionToken = null;

        // A null accessToken leaves sessionToken null and selects the branch without
        // Authorization. For example, "abc" gives "Bearer abc".
        if(accessToken != null) {
            sessionToken = "Bearer " + accessToken;
        }

        MASRequest request;

        // Once set, sessionToken starts with "Bearer " and is never empty, so an empty accessToken
        // still sends the header value "Bearer ".
        if(sessionToken != null && !sessionToken.isEmpty()) {

            MASRequest.MASRequestBuilder reqBuilder = new MASRequest.MASRequestBuilder(uriBuilder.build());
            reqBuilder.post(MASRequestBody.stringBody(data));
            // Both branches build the request the same way and differ only in the Authorization
            // header.
            reqBuilder.setPublic();


            // The fingerprint is fetched for each request. locale is only the language code of the
            // current default Locale, for example "en" for en-US.
            reqBuilder.header("deviceFingerPrint", RequestUtil.getDeviceFingerprint());
            reqBuilder.header("locale", Locale.getDefault().getLanguage());
            reqBuilder.header("Content-Type", "application/json");
            reqBuilder.header("ctc-app-name", "triangle/mobile");
            reqBuilder.header("ctc-app-version", "1.0.0");
            reqBuilder.header("ctc-api-version", "v1");
            // Unlike accessToken, sessionId is not checked before being set.
            reqBuilder.header("mobile-session-id", sessionId);
            reqBuilder.header("Authorization", sessionToken);

            request = reqBuilder.build();

        } else {

            // The branch without a token still calls setPublic and sends the same seven headers,
            // only without Authorization.
            MASRequest.MASRequestBuilder reqBuilder = new MASRequest.MASRequestBuilder(uriBuilder.build());
            reqBuilder.post(MASRequestBody.stringBody(data));
            reqBuilder.setPublic();

            reqBuilder.header("deviceFingerPrint", RequestUtil.getDeviceFingerprint());
            reqBuilder.header("locale", Locale.getDefault().getLanguage());
            reqBuilder.header("Content-Type", "application/json");
            reqBuilder.header("ctc-app-name", "triangle/mobile");
            reqBuilder.header("ctc-app-version", "1.0.0");
            reqBuilder.header("ctc-api-version", "v1");
            reqBuilder.header("mobile-session-id", sessionId);

            request = reqBuilder.build();
        }

        // reqCallback is also the one wrapped in the listener above, so both wrappers report to the same
        // callback.
        MAS.invoke(request, new MainThreadBoundCallback(reqCallback));
    }
}
