package ca.renlerix.app;

import injection.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleMainActivityFactory implements FragmentInjector.SubcomponentFactory {
  public final TriangleAppComponent component;

  public TriangleMainActivityFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final FragmentInjector create(Object instance) {
    // rejects an instance of another type
    TriangleMainActivity activity = (TriangleMainActivity) instance;
    // The cast above only checks the type. A new members injector is returned per call, and the
    // activity is not kept.
    return new TriangleMainActivityMembersInjector(component);
  }
}
