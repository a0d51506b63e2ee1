package ca.renlerix.app;

import ca.renlerix.retail.account.settings.AccountSettingsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountSettingsFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public AccountSettingsFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The new
        // injector never receives the fragment.
        AccountSettingsFragment fragment = (AccountSettingsFragment) instance;
        return new AccountSettingsFragmentInjector(appComponent);
    }
}
