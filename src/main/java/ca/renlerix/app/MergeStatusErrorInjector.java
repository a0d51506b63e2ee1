package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Dialog injector with no view-model factory. It sets only androidInjector and analyticsTracker, reading the tracker
 * through configProvider on each call.
 */
@Instrumented
public final class MergeStatusErrorInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;

    public MergeStatusErrorInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((MergeStatusErrorDialog) obj).androidInjector = this.appComponent.createInjectorMap();
        ((MergeStatusErrorDialog) obj).analyticsTracker = this.appComponent.configProvider.get();
    }
}
