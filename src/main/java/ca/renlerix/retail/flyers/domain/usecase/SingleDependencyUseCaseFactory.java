/*
 * Builds a new GetLocationUseCase around the provider's current FlyerUseCase on each get() call.
 * ComplexUseCaseFactory relies on that result type when it casts.
 */
package ca.renlerix.retail.flyers.domain.usecase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.flyers.FlyerUseCase;

import javax.inject.Provider;

@Instrumented
public final class SingleDependencyUseCaseFactory implements Provider {

    public final Provider<FlyerUseCase> flyerUseCaseProvider;

    public SingleDependencyUseCaseFactory(Provider<FlyerUseCase> flyerUseCaseProvider) {
        this.flyerUseCaseProvider = flyerUseCaseProvider;
    }

    @Override
    public final Object get() {
        return new GetLocationUseCase(this.flyerUseCaseProvider.get());
    }
}
