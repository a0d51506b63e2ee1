/*
 * Returns a new FindUsInjector tied to the held TriangleAppComponent for each create call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.find_us.FindUsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FindUsSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Passed unchanged to every injector this factory creates.
     */
    public final TriangleAppComponent component;

    public FindUsSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for non-FindUsFragment input; the injector does not
        // receive the instance.
        final FindUsFragment target = (FindUsFragment) instance;
        final TriangleAppComponent component = this.component;
        return new FindUsInjector(component);
    }
}
