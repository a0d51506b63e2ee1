/*
 * Holds a centred toolbar plus title and subtitle text views under a linear-layout root, for typed
 * access once the views are found elsewhere.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarTextBinding implements ViewBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final LinearLayout root;

    /**
     * Both text parameters are TextView, so title and subtitle must be passed in that order;
     * swapping them compiles but binds each field to the other view.
     */
    public ToolbarTextBinding(@NonNull LinearLayout linearLayout, @NonNull MainScreenCenteredToolbar mainScreenCenteredToolbar, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
        this.root = linearLayout;
        this.toolbar = mainScreenCenteredToolbar;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
