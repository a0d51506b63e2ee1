package ca.renlerix.app;

import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

@Instrumented
public final class GartaZaSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public GartaZaSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object fragment) {
        // A non-GartaZaFragment argument fails here with ClassCastException; the new
        // subcomponent receives only the component, never the fragment.
        GartaZaFragment gartaZaFragment = (GartaZaFragment) fragment;
        return new GartaZaSubcomponent(component);
    }

}
