/*
 * Each create call returns a new MergeStatusErrorInjector built from appComponent alone, not from
 * the object passed to create.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MergeStatusErrorInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public MergeStatusErrorInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new MergeStatusErrorInjector(this.appComponent);
    }
}
