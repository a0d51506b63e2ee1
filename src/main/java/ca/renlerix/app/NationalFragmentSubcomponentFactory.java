package ca.renlerix.app;

import app.talratro.ui.NationalFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Returns a SearchFragmentInjector, whose inject also casts to NationalFragment, so the two must
 * stay aligned.
 */
@Instrumented
public final class NationalFragmentSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public NationalFragmentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Wrong types throw ClassCastException here.
        final NationalFragment target = (NationalFragment) instance;
        final AppComponent component = this.component;
        return new SearchFragmentInjector(component);
    }
}
