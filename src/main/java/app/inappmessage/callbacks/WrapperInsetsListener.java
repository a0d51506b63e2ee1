/*
 * Binds a wrapper and a target view at construction and routes each insets callback to the static
 * DefaultInAppMessageViewWrapper.q, returning the insets object that q gives back.
 */
package app.inappmessage.callbacks;

import android.view.View;

import androidx.core.view.D0_2;
import androidx.core.view.D_2;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class WrapperInsetsListener implements D_2 {
    public final DefaultInAppMessageViewWrapper wrapper;
    public final View targetView;

    public WrapperInsetsListener(DefaultInAppMessageViewWrapper defaultInAppMessageViewWrapper, View view) {
        this.wrapper = defaultInAppMessageViewWrapper;
        this.targetView = view;
    }

    /**
     * The callback receives insets first and then the view, but q takes wrapper, target view,
     * callback view and then insets, so the arguments are reordered here.
     */
    @Override // androidx.core.view.D_2
    public final D0_2 a(D0_2 insets, View view) {
        return DefaultInAppMessageViewWrapper.q(this.wrapper, this.targetView, view, insets);
    }
}
