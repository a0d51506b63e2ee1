package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MergeStatusErrorInjectorFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent appComponent;

    public MergeStatusErrorInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * create() ignores its argument and returns a new MergeStatusErrorInjector on each call.
     */
    @Override
    public final hk.a_2 create(Object obj) {
        return new MergeStatusErrorInjector(this.appComponent);
    }
}
