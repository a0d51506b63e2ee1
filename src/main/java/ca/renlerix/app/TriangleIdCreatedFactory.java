/*
 * Creates an AndroidInjector for a TriangleIdCreatedFragment: create() checks the argument's type,
 * then returns a new TriangleIdCreatedMembersInjector bound to the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.triangle_id_created.TriangleIdCreatedFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleIdCreatedFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public TriangleIdCreatedFactory(TriangleAppComponent component) {this.component = component;}

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for any other type, so only a
        // TriangleIdCreatedFragment is accepted.
        TriangleIdCreatedFragment fragment = (TriangleIdCreatedFragment) object;
        return new TriangleIdCreatedMembersInjector(component);
    }

}
