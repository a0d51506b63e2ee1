/*
 * Fills a GalmeTixFragment with two injector maps from the component, a view model factory over a
 * single OfflineReloadTask entry, and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.webview.ctt.GalmeTixFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import app.connectivity.InjectorFactory;
import app.ctt.webview.OfflineReloadTask;
import app.ctt.webview.OfflineReloadTaskProvider;

/**
 * Injects GalmeTixFragment. The factory is built once here and shared by every fragment injected
 * by this instance.
 */
@Instrumented
public final class GalmeTixFragmentInjector implements AndroidInjector {
  public final TriangleAppComponent component;
  public final OfflineReloadTaskProvider webViewViewModelFactory;

  public GalmeTixFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    // The provider needs only the interceptor provider, which makes it the same kind of provider
    // the banner and terms injectors build.
    webViewViewModelFactory = new OfflineReloadTaskProvider(component.interceptorProvider);
  }

  @Override public void inject(Object instance) {
    // A wrong instance type throws ClassCastException before any assignment.
    GalmeTixFragment fragment = (GalmeTixFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map viewModelProviders = Collections.singletonMap(OfflineReloadTask.class, webViewViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    // Fetched from the config provider at each inject call.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
