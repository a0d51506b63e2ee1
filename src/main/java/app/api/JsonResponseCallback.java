package app.api;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.ca.mas.foundation.A_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public class JsonResponseCallback {


			@NonNull final public ResultCallback apiClient;

    public JsonResponseCallback(@NonNull ResultCallback apiClient) {
        this.apiClient = apiClient;
    }

    public void onSuccess(@NonNull A_2<JSONObject> response) {
        throw null;
    }

    public void onFailure(@NonNull Throwable e) {
        throw null;
    }
}
