/*
 * Fills a TalraTroMemberTermsConditionsFragment with injector maps, the analytics bus, and a view
 * model factory. That factory's single OfflineReloadTask entry uses a provider built once from the
 * interceptor provider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.terms_conditions.TalraTroMemberTermsConditionsFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import app.connectivity.InjectorFactory;
import app.ctt.webview.OfflineReloadTask;
import app.ctt.webview.OfflineReloadTaskProvider;

@Instrumented
public final class TermsConditionsFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final OfflineReloadTaskProvider termsViewModelFactory;

  public TermsConditionsFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    termsViewModelFactory = new OfflineReloadTaskProvider(component.interceptorProvider);
  }

  @Override
  public void inject(Object instance) {
    // A non-matching instance throws ClassCastException before any field is set.
    TalraTroMemberTermsConditionsFragment fragment = (TalraTroMemberTermsConditionsFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map viewModelProviders = Collections.singletonMap(OfflineReloadTask.class, termsViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    // The config provider is asked again for each fragment, not once per injector.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
