/*
 * Returns a new SplashScreenFragmentInjector per create call. Each injector rebuilds its own use
 * case and view model provider chain from the held component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.app.splash_screen.SplashScreenFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SplashScreenFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public SplashScreenFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A non-SplashScreenFragment argument makes this cast throw ClassCastException.
        SplashScreenFragment fragment = (SplashScreenFragment) instance;
        return new SplashScreenFragmentInjector(appComponent);
    }
}
