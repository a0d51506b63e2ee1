/*
 * Fills the dependency fields of a CardOptionsFragment. The constructor builds one
 * CardOptionsViewModelFactory from four component providers: interceptor, config, account
 * repository and clock. inject hands that factory to the fragment through an InjectorFactory whose
 * map has CardOptionsViewModel.class as its single key.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;
import cardoptions.CardOptionsViewModel;
import cardoptions.CardOptionsViewModelFactory;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for CardOptionsFragment
 */
@Instrumented
public final class CardOptionsFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final CardOptionsViewModelFactory memberInjector;

    public CardOptionsFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new CardOptionsViewModelFactory(component.interceptorProvider, component.configProvider, component.accountRepositoryProvider, component.clockProvider);
    }

    @Override
    public void inject(Object instance) {
        // A non-CardOptionsFragment argument throws ClassCastException here, before any field is
        // set.
        CardOptionsFragment f = (CardOptionsFragment) instance;
        f.androidInjector = component.createInjectorMap();
        f.viewModelFactory = new InjectorFactory(Collections.singletonMap(CardOptionsViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();
        // clockProvider feeds both this field and the view-model factory built in the constructor.
        f.connectionChecker = component.clockProvider.get();
    }
}
