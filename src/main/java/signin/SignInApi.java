package signin;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The bank gateway client through which the signed-in profile is read.
 */
@Instrumented
public final class SignInApi {
    @NonNull
    public final ApiClient2 apiClient;

    public SignInApi(@NonNull ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }
}
