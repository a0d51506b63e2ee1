/*
 * Creates a ScanCardFragmentInjector from the held TriangleAppComponent for each ScanCardFragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.scancard.ScanCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ScanCardFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public ScanCardFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast is a type check only: other types throw ClassCastException, null passes, and a new
     * injector is returned every time.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        ScanCardFragment fragment = (ScanCardFragment)instance;
        return new ScanCardFragmentInjector(component);
    }
}
