package ca.renlerix.app;

import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ResetPasswordFragmentFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent component;

    public ResetPasswordFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new injector; an instance of another type throws ClassCastException
     * before that.
     */
    @Override
    public final hk.a_2 create(Object instance) {
        ResetPasswordFragment fragment = (ResetPasswordFragment) instance;
        return new ResetPasswordFragmentInjector(component);
    }
}
