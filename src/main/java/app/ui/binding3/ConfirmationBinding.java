/*
 * Gives typed access to the five children of the confirmation sheet. bind takes an already
 * inflated view, looks up each child by id and passes them with the root to the constructor.
 * getRoot returns that LinearLayout. No inflation happens here, so the caller must supply the
 * view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CttButton;

/**
 * The confirmation bottom sheet (frag_bottom_sheet_confirmation): title, subtitle, the two buttons and the legal
 * text under a LinearLayout root.
 */
public final class ConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final CttButton primaryButton;
    @NonNull
    public final CttButton secondaryButton;
    @NonNull
    public final TextView legalText;

    /**
     * The arguments are positional, and both buttons are CttButton, so swapping primary and
     * secondary compiles without any error.
     */
    public ConfirmationBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull CttButton primaryButton, @NonNull CttButton secondaryButton, @NonNull TextView legalText) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.legalText = legalText;
    }

    /**
     * The view must be the layout's LinearLayout root, or the cast throws ClassCastException. The
     * ids come from the app's R class, not from a module's R class.
     */
    @NonNull
    public static ConfirmationBinding bind(@NonNull View view) {
        return new ConfirmationBinding((LinearLayout) view, view.findViewById(ca.renlerix.app.R.id.title),
                view.findViewById(ca.renlerix.app.R.id.subtitle), view.findViewById(ca.renlerix.app.R.id.primaryButton),
                view.findViewById(ca.renlerix.app.R.id.secondaryButton), view.findViewById(ca.renlerix.app.R.id.legalText));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
