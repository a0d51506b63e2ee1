package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import app.resetpassword.ui.ResetPasswordViewModel;
import resetpassword.ResetPasswordViewModelFactory;
import app.connectivity.InjectorFactory;

/**
 * The ResetPasswordViewModelFactory is made once in the constructor and shared by all fragments
 * this injector injects.
 */
@Instrumented
public final class ResetPasswordFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final ResetPasswordViewModelFactory resetPasswordViewModelFactory;

  public ResetPasswordFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    resetPasswordViewModelFactory = new ResetPasswordViewModelFactory(component.interceptorProvider, component.storeRepositoryProvider);
  }

  @Override
  public void inject(Object instance) {
    // Throws ClassCastException for anything but ResetPasswordFragment, so no fields are left half
    // set.
    ResetPasswordFragment fragment = (ResetPasswordFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // A singleton map: the InjectorFactory knows only ResetPasswordViewModel, and the map rejects
    // additions.
    Map viewModelProviders =
        Collections.singletonMap(ResetPasswordViewModel.class, resetPasswordViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
