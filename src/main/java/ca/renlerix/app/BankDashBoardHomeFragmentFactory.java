/*
 * Maps a BankDashBoardHomeFragment to its injector: create casts the instance, which throws
 * ClassCastException for any other type, and returns a new BankDashboardHomeInjector built from
 * the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankDashBoardHomeFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BankDashBoardHomeFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        BankDashBoardHomeFragment fragment = (BankDashBoardHomeFragment) instance;
        return new BankDashboardHomeInjector(component);
    }
}
