/*
 * Inflates the email verification layout, whose LinearLayout root holds an OtpWidget, a submit
 * button in a FrameLayout container, a loading overlay, a toolbar, a title and a description.
 * inflate creates the tree, attaches it only when asked and when a parent exists, then fills every
 * field through the constructor.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class OtpLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final OtpWidget otpWidget;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout rootView;

    /**
     * The description text is the last parameter, although its field sits in the middle of the
     * field list. Title and description are both TextView, so swapping them still compiles.
     */
    public OtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton, @NonNull FrameLayout frameLayout, @NonNull OtpWidget otpWidget, @NonNull LoadingLayout loadingLayout, @NonNull SimplifiedRegistrationCenteredToolbar toolbar, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.frameLayout = frameLayout;
        this.otpWidget = otpWidget;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false and then calling addView means the view is added once,
        // and only when attach && parent != null holds. A null parent with attach true returns a
        // detached view.
        View v = inflater.inflate(ca.renlerix.app.R.layout.registration_verify_email, parent, false);
        if (attach && parent != null) {
            parent.addView(v);
        }
        // frameLayout is filled from submit_container and otpWidget from otp_widget. Each ID is
        // read by findViewById, which returns null for an absent ID.
        return new OtpLayoutBinding((LinearLayout) v, v.findViewById(ca.renlerix.app.R.id.submit_button),
                v.findViewById(ca.renlerix.app.R.id.submit_container), v.findViewById(ca.renlerix.app.R.id.otp_widget),
                v.findViewById(ca.renlerix.app.R.id.loading_layout), v.findViewById(ca.renlerix.app.R.id.toolbar),
                v.findViewById(ca.renlerix.app.R.id.title_text), v.findViewById(ca.renlerix.app.R.id.description_text));
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
