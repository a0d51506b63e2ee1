/*
 * Injects CreditCardScanFragment fields and creates one ScanViewModelFactory per injector from the
 * interceptor and config providers. Each inject() call gives the fragment a factory that maps only
 * ScanViewModel, its injector maps and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment;
import java.util.Collections;
import app.payment.scan.ScanViewModel;
import scan.ScanViewModelFactory;
import app.connectivity.InjectorFactory;

/**
 * Maps the members of CreditCardScanFragment to the ScanViewModel
 */
public final class CreditCardScanMembersInjector implements AndroidInjector {

    public final ScanViewModelFactory viewModelProvider;
    public final TriangleAppComponent component;

    public CreditCardScanMembersInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new ScanViewModelFactory(component.interceptorProvider, component.configProvider);
    }

    @Override
    public void inject(Object instance) {
        // Casts without checking, so passing another type throws ClassCastException.
        CreditCardScanFragment fragment = (CreditCardScanFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // A new InjectorFactory is built for each injection, but every one wraps the single
        // viewModelProvider held by this injector.
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(ScanViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
