/*
 * Wraps an already inflated link-card screen whose root must be a ConstraintLayout. It exposes the
 * submit button, two error layouts, the prefixed card-number field, a separator, the loading
 * overlay, the toolbar and the title. bind performs all the lookups once, in constructor order,
 * and the resulting object only stores them and returns the root.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.CtcErrorLayout;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.loyaltycards.core.widgets.CtcPrefixInputField;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationErrorLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintFormBinding implements ViewBinding {
    /**
     * Filled from sr_link_card_error. The separate registrationErrorLayout comes from
     * sr_link_card_registration_error, so keep the two apart when wiring error states.
     */
    @NonNull
    public final CtcErrorLayout errorLayout;
    @NonNull
    public final LoadingLayout loadingLayout;
    /**
     * The card number entry, bound from sr_link_card_number.
     */
    @NonNull
    public final CtcPrefixInputField prefixInputField;
    @NonNull
    public final SimplifiedRegistrationErrorLayout registrationErrorLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton, @NonNull CtcErrorLayout errorLayout, @NonNull SimplifiedRegistrationErrorLayout registrationErrorLayout, @NonNull CtcPrefixInputField prefixInputField, @NonNull View separator, @NonNull LoadingLayout loadingLayout, @NonNull SimplifiedRegistrationCenteredToolbar toolbar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.errorLayout = errorLayout;
        this.registrationErrorLayout = registrationErrorLayout;
        this.prefixInputField = prefixInputField;
        this.separator = separator;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /** Looks up the link-card screen's views (layout fragment_sr_link_card). */
    @NonNull
    public static ConstraintFormBinding bind(@NonNull View v) {
        // findViewById returns null for an ID not found under v, and that value is stored as is,
        // with no exception at bind time. The cast of v throws ClassCastException if the root is
        // not a ConstraintLayout.
        return new ConstraintFormBinding((ConstraintLayout) v, v.findViewById(ca.renlerix.app.R.id.sr_link_card_submit),
                v.findViewById(ca.renlerix.app.R.id.sr_link_card_error), v.findViewById(ca.renlerix.app.R.id.sr_link_card_registration_error),
                v.findViewById(ca.renlerix.app.R.id.sr_link_card_number), v.findViewById(ca.renlerix.app.R.id.sr_link_card_separator),
                v.findViewById(ca.renlerix.app.R.id.sr_link_card_loading), v.findViewById(ca.renlerix.app.R.id.sr_link_card_toolbar),
                v.findViewById(ca.renlerix.app.R.id.sr_link_card_title));
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the same view that was passed to bind.
        return this.rootView;
    }
}
