package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment;
import app.resetpassword.actions.ResetPasswordFactory;
import app.resetpassword.actions.ResetPasswordViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills ResetPasswordFragment's fields; its view-model factory is built once here and shared by
 * every a() call.
 */
@Instrumented
public final class ResetPasswordFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final ResetPasswordFactory membersInjector;

    public ResetPasswordFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        membersInjector = new ResetPasswordFactory(component.interceptorProvider, component.storeRepositoryProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Any other instance type throws ClassCastException before a field is set.
        ResetPasswordFragment typedInstance = (ResetPasswordFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // The immutable single-entry map serves ResetPasswordViewModel only.
        Map map = Collections.singletonMap(ResetPasswordViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
