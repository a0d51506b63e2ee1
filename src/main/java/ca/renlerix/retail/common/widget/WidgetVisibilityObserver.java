/*
 * Hides the widget (GONE, freeing its space) when the observed value is true and shows it when the
 * value is false.
 */
package ca.renlerix.retail.common.widget;

import android.view.View;

import androidx.lifecycle.Observer;

public final class WidgetVisibilityObserver implements Observer<Boolean> {

    public final OfflineModeTriangleWidget widget;

    public WidgetVisibilityObserver(OfflineModeTriangleWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onChanged(Boolean isBackToOnline) {
        widget.setVisibility(isBackToOnline ? View.GONE : View.VISIBLE);
    }
}
