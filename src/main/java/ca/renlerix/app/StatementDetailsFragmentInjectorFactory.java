/*
 * Every create call returns a new StatementDetailsFragmentInjector bound to the
 * TriangleAppComponent this factory holds, so no injector is shared between fragments.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.card.transactions.statement_dialog.StatementDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StatementDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public StatementDetailsFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Passing anything other than a StatementDetailsFragment throws ClassCastException at this
        // cast.
        StatementDetailsFragment fragment = (StatementDetailsFragment) instance;
        return new StatementDetailsFragmentInjector(appComponent);
    }
}
