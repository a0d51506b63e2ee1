package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyalty.offers.v3.filter.FilterFragment;

/** The injector-map entry of the offers filter screen: each fragment gets a FilterFragmentInjector. */
public final class FilterFragmentInjectorFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public FilterFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    FilterFragment fragment = (FilterFragment) instance;
    return new FilterFragmentInjector(component);
  }
}
