/*
 * Fills the injectable fields of an AccountSettingsFragment from a TriangleAppComponent. The
 * constructor builds one AccountSettingsViewModelProvider from twelve of the component's
 * providers. Every later inject call reuses that same object and wraps it in a fresh
 * InjectorFactory. inject must receive an AccountSettingsFragment, or the cast throws
 * ClassCastException before any field is set.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import account.settings.ui.AccountSettingsViewModel;
import account.settings.ui.AccountSettingsViewModelProvider;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class AccountSettingsFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    /**
     * Built once in the constructor and shared by every fragment that this injector fills.
     */
    public final AccountSettingsViewModelProvider membersInjector;

    public AccountSettingsFragmentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        membersInjector = new AccountSettingsViewModelProvider(appComponent.interceptorProvider,
                appComponent.stringResourcesProvider, appComponent.accountRepositoryProvider,
                appComponent.surveyProvider, appComponent.configProvider, appComponent.cookieManagerProvider,
                appComponent.clockProvider, appComponent.sharedPrefsProvider, appComponent.fileSystemProvider,
                appComponent.deviceInfoProvider, appComponent.userPreferencesProvider,
                appComponent.crashReporterProvider);
    }

    @Override
    public final void inject(Object instance) {
        AccountSettingsFragment fragment = (AccountSettingsFragment) instance;
        TriangleAppComponent appComponent = this.appComponent;
        fragment.androidInjector = appComponent.createInjectorMap();
        // InjectorFactory is given only this one mapping, from AccountSettingsViewModel to the
        // shared provider.
        Map viewModelProviders = Collections.singletonMap(AccountSettingsViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        // This field and the three set after it are read from the component's providers on each
        // inject call. For example, userProfile takes whatever clockProvider returns.
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
        fragment.medallia = appComponent.remoteConfigProvider.get();
        fragment.userProfile = appComponent.clockProvider.get();
    }
}
