/*
 * Creates the members injector for a CardOptionsFragment, passing along only the stored
 * TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardOptionsFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public CardOptionsFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast only checks the argument's type: any non-CardOptionsFragment throws
     * ClassCastException and null passes, and each call returns a new injector.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        CardOptionsFragment fragment = (CardOptionsFragment)instance;
        return new CardOptionsFragmentInjector(component);
    }
    
}
