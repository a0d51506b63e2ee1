/*
 * Returns a new AddCardFragmentInjector bound to the stored TriangleAppComponent on every create
 * call. No injector is kept between calls.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AddCardFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public AddCardFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Casting first makes an argument that is not an AddCardFragment fail with
        // ClassCastException.
        AddCardFragment fragment = (AddCardFragment) instance;
        return new AddCardFragmentInjector(appComponent);
    }
}
