/*
 * Produces a new EnrolFragmentInjector bound to the stored component for each EnrolFragment passed
 * to create; the cast rejects other types, and the fragment itself is not otherwise used.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EnrolSubcomponentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public EnrolSubcomponentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    EnrolFragment fragment = (EnrolFragment) instance;
    return new EnrolFragmentInjector(component);
  }
}
