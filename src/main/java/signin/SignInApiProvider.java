/*
 * javax.inject Provider that pairs the bank gateway client with the sign-in API into one SignInApi
 * holder.
 */
package signin;

import app.auth.callbacks.ApiClient2;
import app.signin.api.TriangleSignInApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers cast it to SignInApi.
 */
@Instrumented
public final class SignInApiProvider implements Provider {
    public final Provider<ApiClient2> clientProvider;
    public final Provider<TriangleSignInApi> apiProvider;

    public SignInApiProvider(Provider<ApiClient2> clientProvider, Provider<TriangleSignInApi> apiProvider) {
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
    }

    /** Each call wraps a fresh client from the inner providers; nothing is cached. */
    @Override
    public final Object get() {
        return new SignInApi(clientProvider.get(), apiProvider.get());
    }
}
