/*
 * Injects TriangleMainActivity. The constructor builds one AccountViewModelProvider from eight
 * component sources. Inject sets androidInjector and httpExceptionHandler directly as fields, but
 * goes through setters for the view-model factory and the feedback manager.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.locale.LocalePageMap;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills a TriangleMainActivity. Unlike the fragment injectors here, it sets httpExceptionHandler and
 * feedbackManager but not childFragmentInjector or analyticsEventBus.
 */
@Instrumented
public final class TriangleMainActivityMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final AccountViewModelProvider viewModel;

  public TriangleMainActivityMembersInjector(TriangleAppComponent component) {
    this.component = component;
    this.viewModel = new AccountViewModelProvider(component.interceptorProvider, component.accountRepositoryProvider, component.configProvider, component.surveyProvider, component.clockProvider, component.userPreferencesProvider, component.sharedPrefsProvider, component.contextHolder);
  }

  @Override
  public final void inject(Object instance) {
    TriangleMainActivity activity = (TriangleMainActivity) instance;
    activity.androidInjector = component.createInjectorMap();
    // apiServiceProvider is read per inject, so each activity instance gets the provider's value
    // at injection time.
    activity.httpExceptionHandler = component.apiServiceProvider.get();
    Map map = Collections.singletonMap(AccountViewModel.class, viewModel);
    // InjectorFactory here holds only the AccountViewModel key, through an immutable singleton
    // map.
    activity.setViewModelFactory(new InjectorFactory(map));
    activity.setFeedbackManager(component.feedbackRepositoryProvider.get());
    // the resulting set is not used
    Collections.singleton(new LocalePageMap());
  }
}
