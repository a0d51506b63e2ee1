package app.ui.screens;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.OfflineModeTriangleWidget;

/**
 * Binding of the offline banner included in the home layout; the banner is its own root.
 */
public final class ContentWidgetBinding implements ViewBinding {
    @NonNull public final OfflineModeTriangleWidget triangleWidget;

    public ContentWidgetBinding(@NonNull OfflineModeTriangleWidget triangleWidget) {
        this.triangleWidget = triangleWidget;
    }

    @Override
    @NonNull
    public View getRoot() {
        return triangleWidget;
    }
}
