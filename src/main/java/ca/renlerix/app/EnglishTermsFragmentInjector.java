/*
 * Injects EnglishTermsFragment instances. One EStatementViewModelFactory, built from the
 * connectivity and config providers, lives as long as the injector. Each inject call places it
 * under EStatementViewModel in a one-entry InjectorFactory, alongside the two injector maps and
 * the event bus.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import englishterms.EnglishTermsFragment;
import estatement.EStatementViewModel;
import estatement.EStatementViewModelFactory;

import java.util.Collections;
import java.util.Map;

/** Injects the English page of the e-statement terms pager, as ContentFragmentInjector does the French one. */
public final class EnglishTermsFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final EStatementViewModelFactory module;

    public EnglishTermsFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        module = new EStatementViewModelFactory(component.connectivityProvider, component.configProvider);
    }

    @Override
    public void inject(Object obj) {
        // Casting first means a wrong type fails before any field is assigned.
        EnglishTermsFragment fragment = (EnglishTermsFragment) obj;
        fragment.androidInjector = component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(EStatementViewModel.class, module));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
