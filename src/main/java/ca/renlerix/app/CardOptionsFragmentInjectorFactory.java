package ca.renlerix.app;

import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injector.FragmentInjector;

@Instrumented
public final class CardOptionsFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public CardOptionsFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Only a CardOptionsFragment, or null, gets past this cast. The returned injector is new on
     * each call and is built from the component alone.
     */
    @Override
    public final FragmentInjector create(Object instance) {
        //noinspection unused
        CardOptionsFragment fragment = (CardOptionsFragment)instance;
        return new CardOptionsFragmentInjector(component);
    }
    
}
