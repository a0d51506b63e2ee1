/*
 * Binds the confirm e-mail step's views by looking each one up by id under a root view that
 * already exists, so nothing here inflates a layout. bind is the only way in: the private
 * constructor runs every lookup once and keeps the results in final fields. The bottom buttons sit
 * in an included layout, so the nested Buttons holder looks them up inside that layout's root.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** The digital profile's confirm e-mail step (layout digital_profile_confirm_email_fragment). */
public final class ConfirmEmailBinding implements ViewBinding {
    /** The continue and cancel buttons at the bottom of the step. */
    public static final class Buttons {
        @NonNull
        public final Button continueButton;
        @NonNull
        public final Button cancelButton;

        /**
         * Searches only under the included view, so the continue and cancel ids resolve to the
         * buttons inside that include and not to matching ids elsewhere in the step.
         */
        Buttons(@NonNull View root) {
            continueButton = root.findViewById(R.id.continue_button);
            cancelButton = root.findViewById(R.id.cancel_button);
        }
    }

    @NonNull
    public final View root;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView changeEmail;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View secondaryLayout;
    @NonNull
    public final Buttons includePassword;
    @NonNull
    public final View ctbLoadingLayout;

    private ConfirmEmailBinding(@NonNull View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        emailText = root.findViewById(R.id.email_text);
        changeEmail = root.findViewById(R.id.change_email);
        checkBox = root.findViewById(R.id.check_box);
        secondaryLayout = root.findViewById(R.id.secondary_layout);
        includePassword = new Buttons(root.findViewById(R.id.include_password));
        ctbLoadingLayout = root.findViewById(R.id.ctb_loading_layout);
    }

    /**
     * Wraps the given view as it is; inflating it and attaching it to a parent are left to the
     * caller.
     */
    @NonNull
    public static ConfirmEmailBinding bind(@NonNull View view) {
        return new ConfirmEmailBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
