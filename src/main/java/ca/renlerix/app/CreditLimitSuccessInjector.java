/*
 * Acts as both the factory and the injector for CreditLimitSuccessFragment: create returns this
 * same object, so every fragment is injected by one instance. Each inject call builds a fresh
 * CreditLimitClickListenerFactory from the interceptor and config providers and puts it in a
 * one-entry InjectorFactory keyed by CreditLimitSuccessViewModel.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.cli.credit_limit_success.CreditLimitSuccessFragment;
import creditlimit.CreditLimitClickListenerFactory;
import creditlimit.CreditLimitSuccessViewModel;
import app.connectivity.InjectorFactory;

import java.util.Collections;

/**
 * Members injector and its factory for CreditLimitSuccessFragment, the credit limit increase's last step: its view
 * model comes from CreditLimitClickListenerFactory.
 */
public final class CreditLimitSuccessInjector implements AndroidInjector, AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public CreditLimitSuccessInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The argument is not checked here; a wrong type is only caught by the cast in inject.
        return this;
    }

    @Override
    public final void inject(Object obj) {
        CreditLimitSuccessFragment fragment = (CreditLimitSuccessFragment) obj;
        fragment.androidInjector = appComponent.createInjectorMap();
        // The view-model factory is rebuilt on every inject call, so no two fragments share one.
        fragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(CreditLimitSuccessViewModel.class,
                new CreditLimitClickListenerFactory(appComponent.interceptorProvider, appComponent.configProvider)));
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
