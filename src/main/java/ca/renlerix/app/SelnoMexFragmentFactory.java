/*
 * Turns a SelnoMexFragment into a new SelnoMexMembersInjector sharing the held component; the cast
 * in create only checks the type, and each call rebuilds the injector's view-model factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SelnoMexFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public SelnoMexFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    SelnoMexFragment fragment = (SelnoMexFragment) instance;
    return new SelnoMexMembersInjector(component);
  }
}
