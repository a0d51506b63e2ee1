/*
 * Inflates a screen layout and builds a tree of bindings over it: a RecyclerListBinding for the
 * list, an ImageCardBinding for a banner, and a CardViewBinding for a phone card. A
 * CardTextBinding header then holds the phone card and the banner. MaskedSmsAlert reuses two of
 * the header's TextViews and the phone card's CardView, so several fields point to the same view
 * objects.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

import com.dratabex.triangle.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LottieToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final RecyclerListBinding listLayoutSection;

    @NonNull
    public final CttButton primaryCTA;

    @NonNull
    public final CardTextBinding instructionsSection;

    /** The contact lines and phone warnings inside the instructions section. */
    @NonNull
    public final MaskedSmsAlert maskedSmsAlert;

    public LottieToolbarBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final CTCLottieLoaderView loader,
            @NonNull final CttCenteredBackClickListenerToolbar toolbar,
            @NonNull final RecyclerListBinding listLayoutSection,
            @NonNull final CttButton primaryCTA,
            @NonNull final CardTextBinding instructionsSection,
            @NonNull final MaskedSmsAlert maskedSmsAlert
    ) {
        this.root = root;
        this.loader = loader;
        this.toolbar = toolbar;
        this.listLayoutSection = listLayoutSection;
        this.primaryCTA = primaryCTA;
        this.instructionsSection = instructionsSection;
        this.maskedSmsAlert = maskedSmsAlert;
    }

    @NonNull
    public static LottieToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Because attachToRoot is false, inflate returns the layout's own root view, which the
        // ConstraintLayout cast below relies on. Attaching by hand afterwards keeps the returned
        // view as that root rather than parent.
        View root = inflater.inflate(R.layout.fragment_notify_me_alerts, parent, false);
        // parent is still passed to inflate above so that the root can get layout params from it.
        // It is added as a child only when attach is true.
        if (attach) parent.addView(root);
        RecyclerListBinding list = new RecyclerListBinding(root.findViewById(R.id.notify_me_alerts_list_section),
                root.findViewById(R.id.notify_me_alerts_terms), root.findViewById(R.id.notify_me_alerts_list),
                root.findViewById(R.id.notify_me_alerts_unenrol));
        ImageCardBinding banner = new ImageCardBinding(root.findViewById(R.id.notify_me_alerts_banner),
                root.findViewById(R.id.notify_me_alerts_banner_close), root.findViewById(R.id.notify_me_alerts_banner_event),
                root.findViewById(R.id.notify_me_alerts_banner_caption), root.findViewById(R.id.notify_me_alerts_banner_border));
        // Unlike the other nested sections, the phone card goes through CardViewBinding.bind. A
        // card without any one of its required children therefore makes this whole inflate throw a
        // NullPointerException that names that child.
        CardViewBinding phoneCard = CardViewBinding.bind(root.findViewById(R.id.notify_me_alerts_phone_card));
        CardTextBinding header = new CardTextBinding(root.findViewById(R.id.notify_me_alerts_header),
                root.findViewById(R.id.notify_me_alerts_divider), root.findViewById(R.id.notify_me_alerts_phone),
                root.findViewById(R.id.notify_me_alerts_email), root.findViewById(R.id.notify_me_alerts_edit), phoneCard, banner);
        // Uses header.label and header.value instead of new lookups, so smsMobileStorePayDetails
        // and emailAddressDetails are the same TextViews as the header's phone and email views.
        // VerificationStatus wraps phoneCard.card, which is the card's root.
        MaskedSmsAlert contacts = new MaskedSmsAlert(header.label, header.value,
                new VerificationStatus(phoneCard.card), new RetryMobileAlerts(root.findViewById(R.id.notify_me_alerts_retry)));
        return new LottieToolbarBinding((ConstraintLayout) root, root.findViewById(R.id.notify_me_alerts_loader),
                root.findViewById(R.id.notifyMeAlertsToolbar), list, root.findViewById(R.id.notify_me_alerts_save), header, contacts);
    }

    /**
     * A plain holder for two contact TextViews and two wrapper objects. It is not a ViewBinding
     * and has no root of its own.
     */
    public static final class MaskedSmsAlert {
        @NonNull
        public final TextView smsMobileStorePayDetails;
        @NonNull
        public final TextView emailAddressDetails;
        @NonNull
        public final VerificationStatus verificationStatus;
        @NonNull
        public final RetryMobileAlerts retryMobileAlerts;

        public MaskedSmsAlert(@NonNull TextView smsMobileStorePayDetails, @NonNull TextView emailAddressDetails,
                @NonNull VerificationStatus verificationStatus, @NonNull RetryMobileAlerts retryMobileAlerts) {
            this.smsMobileStorePayDetails = smsMobileStorePayDetails;
            this.emailAddressDetails = emailAddressDetails;
            this.verificationStatus = verificationStatus;
            this.retryMobileAlerts = retryMobileAlerts;
        }
    }

    /**
     * Wraps a single view; inflate passes it the phone card's CardView.
     */
    public static final class VerificationStatus {
        @NonNull
        public final View warningBanner;

        public VerificationStatus(@NonNull View warningBanner) {
            this.warningBanner = warningBanner;
        }
    }

    /**
     * Wraps a single view; inflate passes it the view found by notify_me_alerts_retry.
     */
    public static final class RetryMobileAlerts {
        @NonNull
        public final View retryMobileAlertsConstraintWarning;

        public RetryMobileAlerts(@NonNull View retryMobileAlertsConstraintWarning) {
            this.retryMobileAlertsConstraintWarning = retryMobileAlertsConstraintWarning;
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
