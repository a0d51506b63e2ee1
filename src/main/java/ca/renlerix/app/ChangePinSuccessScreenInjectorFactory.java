/*
 * On each create call, returns a new ChangePinSuccessScreenInjector that shares this factory's
 * TriangleAppComponent. No injector is cached across calls.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.pin_change.ChangePinSuccessScreen;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChangePinSuccessScreenInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public ChangePinSuccessScreenInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast makes any non-ChangePinSuccessScreen argument fail with ClassCastException.
        ChangePinSuccessScreen screen = (ChangePinSuccessScreen) instance;
        return new ChangePinSuccessScreenInjector(appComponent);
    }
}
