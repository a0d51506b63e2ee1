package ca.renlerix.app;

import ca.renlerix.app.splash_screen.SplashScreenFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SplashScreenFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public SplashScreenFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. Every call
        // builds a new splash injector graph.
        SplashScreenFragment fragment = (SplashScreenFragment) instance;
        return new SplashScreenFragmentInjector(appComponent);
    }
}
