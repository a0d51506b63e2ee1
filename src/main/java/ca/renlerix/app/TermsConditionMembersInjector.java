/*
 * Injects TermsConditionFragment fields and creates one ServiceFactory per injector from the
 * interceptor, config and shared-preferences providers. Each inject() call sets the injector maps,
 * a factory that maps only TermsConditionViewModel, and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import java.util.Collections;
import java.util.Map;
import app.terms.ServiceFactory;
import app.terms.TermsConditionViewModel;
import app.connectivity.InjectorFactory;

/**
 * Maps the members of TermsConditionFragment to the TermsConditionViewModel
 */
public final class TermsConditionMembersInjector implements AndroidInjector {

    public final ServiceFactory viewModelProvider;
    public final TriangleAppComponent component;

    public TermsConditionMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // Built once in the constructor, so every fragment injected through this instance shares
        // this ServiceFactory.
        this.viewModelProvider = new ServiceFactory(component.interceptorProvider, component.configProvider,
                component.sharedPrefsProvider);
    }

    @Override
    public void inject(Object instance) {
        TermsConditionFragment fragment = (TermsConditionFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // The raw Map cast drops the generic types, so the singleton map reaches InjectorFactory
        // without a type check.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(TermsConditionViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
