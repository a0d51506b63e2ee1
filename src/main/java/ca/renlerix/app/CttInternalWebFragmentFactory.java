/*
 * Creates an AndroidInjector for a CttInternalWebFragment: create() checks the argument's type,
 * then returns a new CttInternalWebInjector bound to the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CttInternalWebFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public CttInternalWebFragmentFactory(TriangleAppComponent component) {this.component = component;}

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for any other type; the fragment itself is not passed
        // on.
        CttInternalWebFragment fragment = (CttInternalWebFragment) object;
        return new CttInternalWebInjector(component);
    }

}
