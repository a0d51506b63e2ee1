/*
 * Each create call builds a new AccountSettingsFragmentInjector bound to the held
 * TriangleAppComponent. Each injector therefore constructs its own view model provider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountSettingsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public AccountSettingsFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast rejects any other type with ClassCastException before an injector is made.
        AccountSettingsFragment fragment = (AccountSettingsFragment) instance;
        return new AccountSettingsFragmentInjector(appComponent);
    }
}
