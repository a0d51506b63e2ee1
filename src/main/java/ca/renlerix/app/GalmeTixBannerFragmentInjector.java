/*
 * Fills a GalmeTixBannerFragment's injector maps, view model factory and analytics bus from the
 * app component. Only the interceptor provider feeds the shared view model provider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import app.connectivity.InjectorFactory;
import app.ctt.webview.OfflineReloadTask;
import app.ctt.webview.OfflineReloadTaskProvider;

/**
 * Injects a GalmeTixBannerFragment. The view model factory is built once per injector and reused
 * for every fragment this injector fills.
 */
@Instrumented
public final class GalmeTixBannerFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final OfflineReloadTaskProvider bannerViewModelFactory;

  public GalmeTixBannerFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    bannerViewModelFactory = new OfflineReloadTaskProvider(component.interceptorProvider);
  }

  @Override
  public void inject(Object instance) {
    // Any other instance type fails here with ClassCastException, leaving the fragment untouched.
    GalmeTixBannerFragment fragment = (GalmeTixBannerFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // The single entry is keyed by OfflineReloadTask, the same key GalmeTixFragmentInjector and
    // TermsConditionsFragmentInjector use for their own providers.
    Map viewModelProviders = Collections.singletonMap(OfflineReloadTask.class, bannerViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    // This value is fetched from the config provider on each call and is not stored in the
    // injector.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
