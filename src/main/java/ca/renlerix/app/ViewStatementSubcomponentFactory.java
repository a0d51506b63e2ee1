/*
 * Returns a new ViewStatementSubcomponent over the shared component for each call. The argument is
 * cast only to enforce that it is a ViewStatementFragment, throwing ClassCastException otherwise,
 * and is not handed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewStatementSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public ViewStatementSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        ViewStatementFragment viewStatementFragment = (ViewStatementFragment) fragment;
        return new ViewStatementSubcomponent(component);
    }

}
