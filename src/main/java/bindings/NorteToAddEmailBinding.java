/*
 * Inflates the norte_to_add_email layout and looks up each of its views once, keeping them in
 * final fields for the screen code to use. The bottom buttons sit inside an included view and are
 * resolved through the nested Buttons holder, starting from that view. The constructor is private,
 * so callers get an instance only through inflate, and getRoot hands back the inflated tree.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.CttInputFieldLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/**
 * The digital profile's add or change e-mail step (layout norte_to_add_email). The e-mail field is
 * bound as emailLayout and emailInput, the marketing check box as consentCheckBox and marketingCheckBox.
 */
public final class NorteToAddEmailBinding implements ViewBinding {
    /** The next and cancel buttons at the bottom of the step. */
    public static final class Buttons {
        @NonNull
        public final Button nextButton;
        @NonNull
        public final Button cancelButton;

        /**
         * Searches only under the included view passed in, so next_button and cancel_button must
         * be children of include_password rather than anywhere else in the screen.
         */
        Buttons(@NonNull View root) {
            nextButton = root.findViewById(R.id.next_button);
            cancelButton = root.findViewById(R.id.cancel_button);
        }
    }

    @NonNull
    public final View root;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final View logoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final CttInputFieldLayout emailLayout;
    @NonNull
    public final CttInputFieldLayout emailInput;
    @NonNull
    public final CttInputFieldLayout confirmEmailLayout;
    @NonNull
    public final CheckBox consentCheckBox;
    @NonNull
    public final CheckBox marketingCheckBox;
    @NonNull
    public final TextView marketingWarning;
    @NonNull
    public final Buttons includePassword;
    @NonNull
    public final View ctbLoadingLayout;

    private NorteToAddEmailBinding(@NonNull View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        logoView = root.findViewById(R.id.logo_view);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        labelText = root.findViewById(R.id.label_text);
        emailLayout = root.findViewById(R.id.email_layout);
        // No second lookup is made: emailInput is the same object as emailLayout, so a listener or
        // text set through one is seen through the other.
        emailInput = emailLayout;
        confirmEmailLayout = root.findViewById(R.id.confirm_email_layout);
        consentCheckBox = root.findViewById(R.id.consent_check_box);
        // marketingCheckBox is the same CheckBox as consentCheckBox, so checking one checks the
        // other.
        marketingCheckBox = consentCheckBox;
        marketingWarning = root.findViewById(R.id.marketing_warning);
        includePassword = new Buttons(root.findViewById(R.id.include_password));
        ctbLoadingLayout = root.findViewById(R.id.ctb_loading_layout);
    }

    @NonNull
    public static NorteToAddEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the parent only supplies layout parameters,
        // and the view is then added by hand when asked. When attachToParent is true, parent must
        // not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.norte_to_add_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NorteToAddEmailBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
