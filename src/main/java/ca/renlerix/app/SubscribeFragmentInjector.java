/*
 * Fills a SubscribeFragment's injected fields from the shared component. The constructor captures
 * one view-model provider. Each inject call builds two new dispatching injectors, wraps that
 * provider in a new InjectorFactory, and assigns the component's scoped bus and WidgetContract.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment;
import subscription.NotificationSettingsViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Fills a SubscribeFragment: its NotificationSettingsViewModel (the account API that records the e-mail choice, the
 * stored user settings and the app's language) and the simplified registration's WidgetContract.
 */
@Instrumented
public final class SubscribeFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final Provider<NotificationSettingsViewModel> viewModelProvider;

    public SubscribeFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // The lambda reads the component's providers only when a view model is requested, so each
        // get builds a new view model over the component's shared scoped dependencies.
        this.viewModelProvider = () -> new NotificationSettingsViewModel(component.interceptorProvider.get(),
                component.sharedPrefsProvider.get(), component.userPreferencesProvider.get(),
                component.accountApiClientProvider.get(), component.configProvider.get());
    }

    @Override
    public final void inject(Object instance) {
        SubscribeFragment fragment = (SubscribeFragment) instance;
        fragment.androidInjector = component.createInjectorMap();
        // The map holds a single key, so this factory knows no other view-model class.
        Map map = Collections.singletonMap(NotificationSettingsViewModel.class, viewModelProvider);
        fragment.viewModelFactory = new InjectorFactory(map);
        // The field named analyticsEventBus receives configProvider's value, which is the
        // component's single AnalyticsEventBus.
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // webViewProvider is scoped, so every subscribe screen receives the same
        // AuthSessionCallbacks object.
        fragment.widgetContract = component.webViewProvider.get();
    }
}
