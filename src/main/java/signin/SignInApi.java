package signin;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;
import app.signin.api.TriangleSignInApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The bank gateway client through which the signed-in profile is read, and the sign-in API through which the
 * dashboard signs a bank member in again with the stored refresh token.
 */
@Instrumented
public final class SignInApi {
    @NonNull
    public final ApiClient2 apiClient;
    @NonNull
    public final TriangleSignInApi api;

    public SignInApi(@NonNull ApiClient2 apiClient, @NonNull TriangleSignInApi api) {
        this.apiClient = apiClient;
        this.api = api;
    }
}
