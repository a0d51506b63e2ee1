package ca.renlerix.app;

import ca.renlerix.retail.webview.ctt.CttInternalWebFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CttInternalWebFragmentFactory implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public CttInternalWebFragmentFactory(TriangleAppComponent component) {this.component = component;}

    /**
     * The cast rejects other types with ClassCastException. Each call returns a new
     * CttInternalWebInjector built only from the component.
     */
    @Override
    public final FragmentInjector create(Object object) {
        CttInternalWebFragment fragment = (CttInternalWebFragment) object;
        return new CttInternalWebInjector(component);
    }

}
