package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CreditLimitReviewInjectorFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent appComponent;

    public CreditLimitReviewInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * create() ignores its argument and returns a new CreditLimitReviewInjector on each call.
     */
    @Override
    public final hk.a_2 create(Object obj) {
        return new CreditLimitReviewInjector(this.appComponent);
    }
}
