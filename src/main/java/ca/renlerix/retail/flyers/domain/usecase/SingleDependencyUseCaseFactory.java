package ca.renlerix.retail.flyers.domain.usecase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.flyers.FlyerUseCase;

import inject.Provider;
import inject.Provider2;

/**
 * Wraps a freshly provided FlyerUseCase in a new GetLocationUseCase on every get().
 */
@Instrumented
public final class SingleDependencyUseCaseFactory implements Provider {

    public final Provider2<FlyerUseCase> flyerUseCaseProvider;

    public SingleDependencyUseCaseFactory(Provider2<FlyerUseCase> flyerUseCaseProvider) {
        this.flyerUseCaseProvider = flyerUseCaseProvider;
    }

    @Override
    public final Object get() {
        return new GetLocationUseCase(this.flyerUseCaseProvider.get());
    }
}
