/*
 * Provider that returns a new FilterFragmentSubcomponentFactory on each get call and needs no
 * component.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesDefaultProvider implements javax.inject.Provider<Object> {

  @Override
  public Object get() {
    return new FilterFragmentSubcomponentFactory();
  }
}
