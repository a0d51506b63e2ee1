/*
 * Builds one new ChangePinFragmentInjector per create call, passing along the TriangleAppComponent
 * this factory was constructed with.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChangePinFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public ChangePinFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A ClassCastException is thrown here if the instance is not a ChangePinFragment.
        ChangePinFragment fragment = (ChangePinFragment) instance;
        return new ChangePinFragmentInjector(appComponent);
    }
}
