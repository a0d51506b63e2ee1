/*
 * Adapter for MAS JSON responses: onSuccess passes the response to the abstract onResponse, and
 * onFailure passes the throwable to onError. The ResultCallback given at construction stays in a
 * public final field for subclasses to report through.
 */
package app.api;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.ca.mas.foundation.MASResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public abstract class JsonResponseCallback {


			@NonNull final public ResultCallback apiClient;

    public JsonResponseCallback(@NonNull ResultCallback apiClient) {
        this.apiClient = apiClient;
    }

    public void onSuccess(@NonNull MASResponse<JSONObject> response) {
        onResponse(response);
    }

    public void onFailure(@NonNull Throwable e) {
        onError(e);
    }

    public abstract void onResponse(MASResponse<JSONObject> response);

    public abstract void onError(@NonNull Throwable e);
}
