package ca.renlerix.app;

import ca.renlerix.retail.simplifiedregistration.triangle_id_created.TriangleIdCreatedFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleIdCreatedFactory implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public TriangleIdCreatedFactory(TriangleAppComponent component) {this.component = component;}

    /**
     * The cast rejects other types with ClassCastException. Each call returns a new
     * TriangleIdCreatedMembersInjector that does not depend on the fragment.
     */
    @Override
    public final FragmentInjector create(Object object) {
        TriangleIdCreatedFragment fragment = (TriangleIdCreatedFragment) object;
        return new TriangleIdCreatedMembersInjector(component);
    }

}
