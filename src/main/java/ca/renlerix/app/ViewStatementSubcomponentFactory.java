package ca.renlerix.app;

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

@Instrumented
public final class ViewStatementSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public ViewStatementSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object fragment) {
        // Any argument other than ViewStatementFragment throws ClassCastException; each call
        // returns a separate new subcomponent.
        ViewStatementFragment viewStatementFragment = (ViewStatementFragment) fragment;
        return new ViewStatementSubcomponent(component);
    }

}
