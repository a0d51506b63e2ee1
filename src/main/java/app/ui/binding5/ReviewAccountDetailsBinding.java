/*
 * Inflates and binds the review step's layout. inflate builds the view tree, attaches it when
 * asked, and passes the root to a private constructor. The constructor finds every view by id
 * under that root, once, and keeps them in final fields. The bottom buttons are found inside the
 * included layout by the nested Buttons holder. Callers can only get an instance through inflate.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** The digital profile's review step (layout digital_profile_review_account_details). */
public final class ReviewAccountDetailsBinding implements ViewBinding {
    /** The continue and cancel buttons at the bottom of the step. */
    public static final class Buttons {
        @NonNull
        public final Button continueButton;
        @NonNull
        public final Button cancelButton;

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
    public final TextView cardNumberText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final EditText passwordText;
    @NonNull
    public final AppCompatCheckBox consentCheckBox;
    @NonNull
    public final GenericErrorLayoutColor consentError;
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final GenericErrorLayoutColor termsError;
    @NonNull
    public final TextView extraNoteText;
    @NonNull
    public final Buttons passwordInclude;
    @NonNull
    public final View ctbLoadingLayout;

    /**
     * All lookups run before the binding is returned, so the fields hold the views present in the
     * tree as it was inflated.
     */
    private ReviewAccountDetailsBinding(@NonNull View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        cardNumberText = root.findViewById(R.id.card_number_text);
        usernameText = root.findViewById(R.id.username_text);
        emailText = root.findViewById(R.id.email_text);
        passwordText = root.findViewById(R.id.password_text);
        consentCheckBox = root.findViewById(R.id.consent_check_box);
        consentError = root.findViewById(R.id.consent_error);
        termsCheckBox = root.findViewById(R.id.terms_check_box);
        termsError = root.findViewById(R.id.terms_error);
        extraNoteText = root.findViewById(R.id.extra_note_text);
        // Uses the include's root as the search scope, so the continue and cancel ids resolve
        // inside it.
        passwordInclude = new Buttons(root.findViewById(R.id.password_include));
        ctbLoadingLayout = root.findViewById(R.id.ctb_loading_layout);
    }

    @NonNull
    public static ReviewAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than the parent; the parent still supplies the layout params. Attaching happens
        // by hand below.
        View root = inflater.inflate(R.layout.digital_profile_review_account_details, parent, false);
        // A request to attach with a null parent is ignored, and the view is returned unattached.
        // With a parent, addView keeps the layout params that inflate took from that parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ReviewAccountDetailsBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
