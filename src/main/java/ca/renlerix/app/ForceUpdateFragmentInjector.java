/*
 * Fills a ForceUpdateFragment. The constructor builds one view model provider from three component
 * providers. Each inject call then sets the fragment's injector maps, a view model factory keyed
 * only by ForceUpdateViewModel, and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.force_update.ForceUpdateFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import forceupdate.ForceUpdateViewModel;
import forceupdate.ForceUpdateViewModelProvider;
import java.util.Collections;
import java.util.Map;
import app.connectivity.InjectorFactory;

@Instrumented
public final class ForceUpdateFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final ForceUpdateViewModelProvider forceUpdateViewModelFactory;

  public ForceUpdateFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    forceUpdateViewModelFactory = new ForceUpdateViewModelProvider(component.interceptorProvider, component.userPreferencesProvider, component.clockProvider);
  }

  @Override
  public void inject(Object instance) {
    // Passing any other type throws ClassCastException before a field is written.
    ForceUpdateFragment fragment = (ForceUpdateFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map viewModelProviders =
        Collections.singletonMap(ForceUpdateViewModel.class, forceUpdateViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    // The config provider is asked on each inject call, so each fragment gets whatever it returns
    // at that moment.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
