package ca.renlerix.app;

import ca.renlerix.retail.bank.card.transactions.statement_dialog.StatementDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StatementDetailsFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public StatementDetailsFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The new
        // injector never receives the fragment.
        StatementDetailsFragment fragment = (StatementDetailsFragment) instance;
        return new StatementDetailsFragmentInjector(appComponent);
    }
}
