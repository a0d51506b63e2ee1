/*
 * Creates an AndroidInjector for a TriangleDashBoardHomeFragment: create() checks the argument's
 * type, then returns a new DashboardHomeMembersInjector bound to the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DashboardHomeFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public DashboardHomeFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for any other type, so only the dashboard home
        // fragment is accepted.
        TriangleDashBoardHomeFragment fragment = (TriangleDashBoardHomeFragment) object;
        return new DashboardHomeMembersInjector(component);
    }
    
}
