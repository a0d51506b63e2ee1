package signin;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class SignInApiProvider implements Provider {
    public final Provider<ApiClient2> clientProvider;

    public SignInApiProvider(Provider<ApiClient2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    /** Each call wraps a fresh client from the inner provider; nothing is cached. */
    @Override
    public final Object get() {
        return new SignInApi(clientProvider.get());
    }
}
