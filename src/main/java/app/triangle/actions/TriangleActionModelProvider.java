/*
 * Dagger factory that builds a TriangleActionService from a context and a service factory, reading
 * a string resource from the context as the first argument to createService.
 */
package app.triangle.actions;

import android.content.Context;

import ca.renlerix.retail.common.data.networking.RetrofitFactory;
import ca.renlerix.retail.common.data.networking.ServiceFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleActionModelProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<ServiceFactory> serviceProvider;

    public TriangleActionModelProvider(dagger.internal.Provider contextFactory, RetrofitFactory retrofitFactory) {
        this.contextProvider = contextFactory;
        this.serviceProvider = retrofitFactory;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ServiceFactory serviceFactory = this.serviceProvider.get();
        // Read from the supplied context on every get, so each call looks the resource up again.
        String string = context.getString(2132019852);
        TriangleActionService actionService = serviceFactory.createService(string, TriangleActionService.class, true);
        // Throws if createService returned null, so callers never receive a null service.
        dagger.internal.Preconditions.checkNotNullFromProvides(actionService);
        return actionService;
    }
}
