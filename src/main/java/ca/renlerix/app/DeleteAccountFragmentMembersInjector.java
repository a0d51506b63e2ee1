/*
 * Wires a DeleteAccountFragment's view-model factory, injectors, analytics bus and theme strategy
 * from a TriangleAppComponent. A DeleteAccountViewModelFactory is built once per injector and
 * shared by every inject, keyed only under DeleteAccountViewModelImpl.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.deleteaccount.DeleteAccountFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.account.ui.DeleteAccountButtons;
import app.account.ui.DeleteAccountViewModelFactory;
import app.account.ui.DeleteAccountViewModelImpl;

import app.connectivity.InjectorFactory;

import java.util.Collections;

@Instrumented
public final class DeleteAccountFragmentMembersInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final DeleteAccountViewModelFactory dependencies;

    public DeleteAccountFragmentMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // fileSystemProvider must actually be a CryptoManagerProvider; otherwise this cast throws
        // ClassCastException when the injector is constructed, before any fragment is injected.
        this.dependencies = new DeleteAccountViewModelFactory(
            (app.biometric.CryptoManagerProvider) this.component.fileSystemProvider,
            this.component.interceptorProvider,
            this.component.configProvider,
            this.component.accountRepositoryProvider);

    }

    /**
     * Throws ClassCastException for anything other than a DeleteAccountFragment.
     */
    @Override
    public final void inject(Object instance) {
        DeleteAccountFragment fragment = (DeleteAccountFragment)instance;
        fragment.androidInjector = this.component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(
            DeleteAccountViewModelImpl.class,
            this.dependencies));
        fragment.analyticsEventBus = this.component.configProvider.get();
        fragment.childFragmentInjector = this.component.createInjectorMap();
        // A new DeleteAccountButtons is created on every inject, so fragments never share a theme
        // strategy object.
        fragment.deleteAccountThemeStrategy = new DeleteAccountButtons();
    }
}
