package ca.renlerix.app;

import ca.renlerix.retail.scancard.ScanCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injector.FragmentInjector;

@Instrumented
public final class ScanCardFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public ScanCardFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Only a ScanCardFragment, or null, passes the cast. A new injector built from the component
     * is returned on every call.
     */
    @Override
    public final FragmentInjector create(Object instance) {
        //noinspection unused
        ScanCardFragment fragment = (ScanCardFragment)instance;
        return new ScanCardFragmentInjector(component);
    }
}
