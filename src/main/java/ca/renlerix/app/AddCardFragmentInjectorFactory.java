package ca.renlerix.app;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AddCardFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public AddCardFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The fragment
        // is not passed on.
        AddCardFragment fragment = (AddCardFragment) instance;
        return new AddCardFragmentInjector(appComponent);
    }
}
