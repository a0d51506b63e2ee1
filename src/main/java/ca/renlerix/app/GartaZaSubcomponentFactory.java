package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class GartaZaSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public GartaZaSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        // A non-GartaZaFragment argument fails here with ClassCastException; the new
        // subcomponent receives only the component, never the fragment.
        GartaZaFragment gartaZaFragment = (GartaZaFragment) fragment;
        return new GartaZaSubcomponent(component);
    }

}
