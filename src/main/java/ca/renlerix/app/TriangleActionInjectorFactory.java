package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleActionInjectorFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent appComponent;

    public TriangleActionInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * create() ignores its argument and returns a new TriangleActionFragmentMembersInjector on
     * every call.
     */
    @Override
    public final hk.a_2 create(Object obj) {
        return new TriangleActionFragmentMembersInjector(this.appComponent);
    }
}
