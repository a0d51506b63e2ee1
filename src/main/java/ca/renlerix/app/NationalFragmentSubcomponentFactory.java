/*
 * Maps a NationalFragment to a new SearchFragmentInjector built from the held
 * TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.talratro.ui.NationalFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NationalFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public NationalFragmentSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Throws ClassCastException for anything but a NationalFragment, the same type
        // SearchFragmentInjector.inject casts to.
        final NationalFragment target = (NationalFragment) instance;
        final TriangleAppComponent component = this.component;
        // The injector gets only the component, not the fragment.
        return new SearchFragmentInjector(component);
    }
}
