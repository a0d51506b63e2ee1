/*
 * Fills the injectable fields of a BankCardActivationFragment from the app component. The
 * constructor builds one CardActivationViewModelFactory per injector by chaining a
 * PaymentScreenProvider into a CardActivationRepositoryProvider. Every fragment injected through
 * this instance therefore shares that factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.cardactivation.BankCardActivationFragment;
import app.cardactivation.CardActivationViewModel;
import app.cardactivation.CardActivationViewModelFactory;
import app.inject.PaymentScreenProvider;
import cardactivation.CardActivationRepositoryProvider;
import java.util.Collections;
import app.connectivity.InjectorFactory;

/**
 * Maps the members of BankCardActivationFragment to the CardActivationViewModel
 */
public final class BankCardActivationMembersInjector implements AndroidInjector {

    public final CardActivationViewModelFactory viewModelProvider;
    public final TriangleAppComponent component;

    public BankCardActivationMembersInjector(TriangleAppComponent component) {
        this.component = component;

        // Created here and owned only by this injector's view model factory, on the bank gateway client.
        CardActivationRepositoryProvider cardActivationApiFactory =
                new CardActivationRepositoryProvider(new PaymentScreenProvider(component.imageLoaderProvider));
        this.viewModelProvider = new CardActivationViewModelFactory(component.interceptorProvider,
                component.configProvider, cardActivationApiFactory, component.clockProvider);

    }

    @Override
    public void inject(Object instance) {
        // The unchecked cast throws ClassCastException if any other type is passed in.
        BankCardActivationFragment fragment = (BankCardActivationFragment) instance;

        // androidInjector and childFragmentInjector each get the result of a separate
        // createInjectorMap call.
        fragment.androidInjector = component.createInjectorMap();
        // The map given to InjectorFactory holds only the CardActivationViewModel entry, backed by
        // the viewModelProvider that this injector keeps.
        fragment.viewModelFactory = new InjectorFactory(Collections.<Class<?>, javax.inject.Provider<?>>singletonMap(CardActivationViewModel.class, viewModelProvider));
        // The analytics bus comes from configProvider, the same provider the view-model factory
        // received.
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
