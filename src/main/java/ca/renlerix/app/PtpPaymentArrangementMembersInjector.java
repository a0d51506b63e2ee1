/*
 * Injects PtpPaymentArrangementFragment fields and creates one PtpArrangementProvider per injector
 * from the interceptor, config and survey providers. Each inject() call sets the injector maps, a
 * factory that maps only ArrangementViewModel, and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import java.util.Collections;
import ptp.ArrangementViewModel;
import ptp.PtpArrangementProvider;
import app.connectivity.InjectorFactory;

/**
 * Maps the members of PtpPaymentArrangementFragment to the ArrangementViewModel
 */
public final class PtpPaymentArrangementMembersInjector implements AndroidInjector {

    public final PtpArrangementProvider viewModelProvider;
    public final TriangleAppComponent component;

    public PtpPaymentArrangementMembersInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new PtpArrangementProvider(component.interceptorProvider, component.configProvider,
                component.surveyProvider);
    }

    @Override
    public void inject(Object instance) {
        // Casts without checking, so passing another type throws ClassCastException.
        PtpPaymentArrangementFragment fragment = (PtpPaymentArrangementFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // The raw Map cast drops the generic types, so the singleton map is handed to
        // InjectorFactory without a type check.
        fragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(ArrangementViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
