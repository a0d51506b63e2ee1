package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.cardactivation.BankCardActivationFragment;
import app.cardactivation.CardActivationViewModel;
import app.cardactivation.CardActivationViewModelFactory;
import cardapi.CardActivationApiFactory;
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

        // Created here and owned only by this injector's view model factory, from the image loader
        // and survey providers.
        CardActivationApiFactory cardActivationApiFactory = new CardActivationApiFactory(component.imageLoaderProvider, component.surveyProvider);
        // Built once per injector and shared by every fragment it fills in.
        this.viewModelProvider = new CardActivationViewModelFactory(component.interceptorProvider,
                component.analyticsEventBusProvider, cardActivationApiFactory, component.clockProvider);

    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any instance that is not a BankCardActivationFragment.
        BankCardActivationFragment fragment = (BankCardActivationFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // The factory map has a single entry, keyed by CardActivationViewModel.class.
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(CardActivationViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.analyticsEventBusProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
