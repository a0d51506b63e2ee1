package ca.renlerix.retail.common.feedback;

import app.bootstrap.AppSettings;


import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@Instrumented
public final class FeedbackViewModelFactory implements Factory {
    public final Provider<AppSettings> preferencesProvider;
    public final Provider<CoroutineDispatcher> scopeProvider;

    public FeedbackViewModelFactory(Provider preferencesProvider, Provider<CoroutineDispatcher> scopeProvider) {
        this.preferencesProvider = preferencesProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new FeedbackTriangleApp with a literal version string, not one read
        // from the build. The scope cast throws if the provider yields anything but D_2.
        return new FeedbackTriangleApp(preferencesProvider.get(), "6.5.0", scopeProvider.get());
    }
}
