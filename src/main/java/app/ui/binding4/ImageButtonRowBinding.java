package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Constraint root with an icon, a plain divider View and an AppCompat action button.
 */
@Instrumented
public final class ImageButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatButton actionButton;

    public ImageButtonRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView icon,
        @NonNull View divider,
        @NonNull AppCompatButton actionButton) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
