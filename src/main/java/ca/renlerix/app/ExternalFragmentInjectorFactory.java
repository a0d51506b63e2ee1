package ca.renlerix.app;

import app.webregistration.RegistrationWebFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ExternalFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public ExternalFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast requires a RegistrationWebFragment, and any other type throws
        // ClassCastException. The fragment is not passed on.
        RegistrationWebFragment fragment = (RegistrationWebFragment) instance;
        return new ExternalFragmentInjector(appComponent);
    }
}
