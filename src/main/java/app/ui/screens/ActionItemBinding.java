/*
 * Groups the views of an action item: a button with a title, subtitle, label and icon inside a
 * ConstraintLayout root that getRoot returns. It has no inflate or bind method, so callers build
 * it directly.
 */
package app.ui.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ActionItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelText;

    /**
     * Parameter order differs from field order, with icon first and root fifth, so callers must
     * pass arguments in this signature's order rather than the field order.
     */
    public ActionItemBinding(@NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull ConstraintLayout root, @NonNull CttButton button) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
