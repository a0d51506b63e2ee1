/*
 * Gives typed access to the six children of the alert_dialog layout. bind takes the inflated view,
 * finds each child by id and passes them with the FrameLayout root to the constructor. getRoot
 * returns that root. Nothing here inflates or shows the dialog.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

/** Holds the views of the alert_dialog layout: icon, title, description, action and close buttons, backdrop. */
public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * backdrop is kept as a plain View, so any view type in the layout fits; only its id matters.
     */
    @NonNull
    public final View backdrop;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button actionButton;

    /**
     * closeButton and iconImage are both ImageViews, so swapping them in a direct call still
     * compiles.
     */
    public AlertDialogBinding(@NonNull FrameLayout rootView, @NonNull View backdrop, @NonNull ImageView closeButton,
                              @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView descriptionText,
                              @NonNull Button actionButton) {
        this.rootView = rootView;
        this.backdrop = backdrop;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
    }

    /**
     * The view must be the layout's FrameLayout root, or the cast throws ClassCastException. The
     * lookups follow the constructor's argument order.
     */
    @NonNull
    public static AlertDialogBinding bind(@NonNull View view) {
        return new AlertDialogBinding((FrameLayout) view, view.findViewById(R.id.backdrop), view.findViewById(R.id.closeButton),
                view.findViewById(R.id.iconImage), view.findViewById(R.id.titleText), view.findViewById(R.id.descriptionText),
                view.findViewById(R.id.actionButton));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
