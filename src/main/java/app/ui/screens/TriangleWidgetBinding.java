/*
 * Wraps an OfflineModeTriangleWidget as a view binding in which the widget is also the root that
 * getRoot returns; the caller supplies the widget.
 */
package app.ui.screens;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.OfflineModeTriangleWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TriangleWidgetBinding implements ViewBinding {

    @NonNull
    public final OfflineModeTriangleWidget triangleWidget;

    public TriangleWidgetBinding(@NonNull OfflineModeTriangleWidget triangleWidget) {
        this.triangleWidget = triangleWidget;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.triangleWidget;
    }
}
