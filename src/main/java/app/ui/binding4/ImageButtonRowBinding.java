/*
 * Builds and holds a row of an icon, a divider and an AppCompatButton in a ConstraintLayout.
 * inflate creates it from the image_button_row layout, adds it to the parent only when asked, then
 * finds the three children by id for the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ImageButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as plain View, so any view class can serve as the divider.
     */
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

    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with a null parent the row stays detached
        // whatever attachToParent says.
        View view = inflater.inflate(ca.renlerix.retail.common.R.layout.image_button_row, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The divider lookup needs no cast since its parameter is View; the other casts throw
        // ClassCastException if those ids name views of other classes.
        return new ImageButtonRowBinding((ConstraintLayout) view, (ImageView) view.findViewById(ca.renlerix.retail.common.R.id.imageRowIcon),
                view.findViewById(ca.renlerix.retail.common.R.id.imageRowDivider), (AppCompatButton) view.findViewById(ca.renlerix.retail.common.R.id.imageRowButton));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
