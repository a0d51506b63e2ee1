package app.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ca.mas.foundation.MASResponse;
import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASRequest;
import com.ca.mas.foundation.MASRequestBody;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.device.DeviceInfo;

import java.security.SecureRandom;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class RequestUtil {

    /**
     * Request to the API.
     *
     * @param path     the encoded path of the request
     * @param data     The JSONObject containing the data of the user
     * @param callback The callback to handle errors and response
     */
    public static void sendRequest(@NonNull String path, @NonNull JSONObject data,
            @NonNull final JsonResponseCallback callback) {
        // This static field is replaced on every call, so it holds the wrapper for the most
        // recently sent request only.
        MAS.setAuthenticationListener(new ConfigCallbackWrapper(callback));
        MAS.invoke(
                buildRequest(new Uri.Builder().encodedPath(path), data),
                new MASCallback<MASResponse>() {
                    // Gives a new Handler tied to the main thread's Looper each time it is asked.
                    @Override
                    public Handler getHandler() {
                        return new Handler(Looper.getMainLooper());
                    }

                    @Override
                    public void onSuccess(MASResponse mssResponse) {
                        callback.onSuccess(mssResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onFailure(error);
                    }
                });
    }

    /** The instance form that Kotlin callers use, reaching RequestUtil through their client. */
    public void post(@NonNull String path, @NonNull JSONObject data, @NonNull JsonResponseCallback callback) {
        sendRequest(path, data, callback);
    }

    /**
     * Creates a request with the provided URI and the json body, adding the device fingerprint,
     * locale, {@code Content-Type: application/json} and app identification headers.
     *
     * @param uriBuilder Uri.Builder request for the builder
     * @param data       json body of the request
     * @return {@link MASRequest}
     */
    public static MASRequest buildRequest(@NonNull Uri.Builder uriBuilder,
            @NonNull JSONObject data) {
        final MASRequest.MASRequestBuilder builder =
                new MASRequest.MASRequestBuilder(uriBuilder.build());
        builder.post(MASRequestBody.jsonBody(data));
        builder.header("deviceFingerPrint", getDeviceFingerprint());
        // Only the language is sent, without the region: a default locale of en_CA sends "en".
        builder.header("locale", Locale.getDefault().getLanguage());
        builder.header("Content-Type", "application/json");
        builder.header("ctc-app-name", "triangle/mobile");
        builder.header("ctc-app-version", "1.0.0");
        builder.header("ctc-api-version", "v1");
        return builder.build();
    }

    /**
     * Produces a string of the device fingerprint, creating the shared {@link DeviceInfo} on first use.
     *
     * @return Json stringified version of the device fingerprint, or an error message if it
     * cannot be serialized.
     */
    public static String getDeviceFingerprint() {
        // The context is only used when DeviceInfo is first built. If it is null there, the outer
        // catch absorbs the NullPointerException and handsetId stays unset.
        Context context = MAS.getContext();
        // Built once and cached in DeviceInfo.instance. Later calls reuse it, so the Build values
        // and the random part of the id stay fixed for the life of the process.
        if (DeviceInfo.instance == null) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.oem = Build.MANUFACTURER;
            // modelName and modelNumber both receive Build.MODEL.
            deviceInfo.modelName = deviceInfo.modelNumber = Build.MODEL;
            deviceInfo.osPlatform = "ANDROID";
            deviceInfo.osVersion = Build.VERSION.RELEASE;
            try {
                if (deviceInfo.handsetId == null) {
                    // random number followed by the app's first install time
                    StringBuilder idBuilder = new StringBuilder()
                            .append(String.valueOf(new SecureRandom().nextInt(9999) + 10000));
                    PackageManager packageManager = context.getPackageManager();
                    // Kept if the package lookup throws. For example, prefix 12345 becomes the id
                    // "1234500000".
                    String installTime = "00000";
                    try {
                        installTime = "" + packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                    } catch (Exception e) {
                    }
                    deviceInfo.handsetId = idBuilder.append(installTime).toString();
                }
            } catch (Exception e) {
            }
            DeviceInfo.instance = deviceInfo;
        }
        DeviceInfo deviceInfo = DeviceInfo.instance;
        try {
            return deviceInfo.toJson();
        } catch (JSONException ex) {
            // On a serialization failure this plain message, not JSON, is what buildRequest sends
            // as the deviceFingerPrint header.
            return "Device not supported. Please contact customer care.";
        }
    }
}
