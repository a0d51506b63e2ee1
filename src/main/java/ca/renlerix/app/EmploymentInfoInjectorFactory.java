package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EmploymentInfoInjectorFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent appComponent;

    public EmploymentInfoInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * create() ignores its argument and returns a new EmploymentInfoInjector on each call.
     */
    @Override
    public final hk.a_2 create(Object obj) {
        return new EmploymentInfoInjector(this.appComponent);
    }
}
