/*
 * Hands out a new FilterFragmentInjector for each FilterFragment; create uses the instance only
 * for its type check by cast and gives the injector just the held component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyalty.offers.v3.filter.FilterFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FilterFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public FilterFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    FilterFragment fragment = (FilterFragment) instance;
    return new FilterFragmentInjector(component);
  }
}
