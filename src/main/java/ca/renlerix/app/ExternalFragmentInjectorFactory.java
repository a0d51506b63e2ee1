/*
 * Makes a new ExternalFragmentInjector for each RegistrationWebFragment passed to create, bound to
 * the stored TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.webregistration.RegistrationWebFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ExternalFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public ExternalFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for any argument that is not a
        // RegistrationWebFragment.
        RegistrationWebFragment fragment = (RegistrationWebFragment) instance;
        return new ExternalFragmentInjector(appComponent);
    }
}
