/*
 * Holds typed references to the views of an OTP verification layout whose root is a
 * ConstraintLayout. bind looks up each required child by id, in a fixed order, through
 * ViewBindings.findChildViewById. The first missing child aborts the lookups and becomes a
 * NullPointerException naming that id's resource. Two of the children are checked but not kept.
 * getRoot returns the root given to the constructor.
 */
package otpverification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget;
import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class OtpVerificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final OtpWidget otpWidget;
    @NonNull
    public final LoadingLayout otpVerificationLoadingLayout;
    @NonNull
    public final TextView otpVerificationSubtitle;
    @NonNull
    public final BaseLeftAlignedToolbar otpVerificationToolbar;

    /**
     * The parameter order differs from the field order, so callers must follow the parameter list:
     * root, loading layout, button, toolbar, subtitle, widget.
     */
    public OtpVerificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoadingLayout otpVerificationLoadingLayout,
            @NonNull Button actionButton,
            @NonNull BaseLeftAlignedToolbar otpVerificationToolbar,
            @NonNull TextView otpVerificationSubtitle,
            @NonNull OtpWidget otpWidget) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.otpWidget = otpWidget;
        this.otpVerificationLoadingLayout = otpVerificationLoadingLayout;
        this.otpVerificationSubtitle = otpVerificationSubtitle;
        this.otpVerificationToolbar = otpVerificationToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpVerificationBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, when a check fails, it still holds the id that was
        // not found.
        int id;
        // break missingId skips the constructor call and falls through to the error path below, so
        // only a full pass returns.
        missingId: {
            id = 2131363142;
            LoadingLayout otpVerificationLoadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, 2131363142);
            if (otpVerificationLoadingLayout == null) {
                break missingId;
            }

            id = 2131363206;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131363206);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363210;
            BaseLeftAlignedToolbar otpVerificationToolbar = (BaseLeftAlignedToolbar) ViewBindings.findChildViewById(rootView, 2131363210);
            if (otpVerificationToolbar == null) {
                break missingId;
            }

            id = 2131363213;
            TextView otpVerificationSubtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363213);
            if (otpVerificationSubtitle == null) {
                break missingId;
            }

            // Required views that the binding does not expose
            id = 2131363214;
            // Only null-ness is tested here. A view of another type under this id would throw
            // ClassCastException from the cast.
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131363214) == null) {
                break missingId;
            }

            id = 2131363215;
            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131363215) == null) {
                break missingId;
            }

            id = 2131364722;
            OtpWidget otpWidget = (OtpWidget) ViewBindings.findChildViewById(rootView, 2131364722);
            if (otpWidget == null) {
                break missingId;
            }

            // The cast assumes bind receives the layout's ConstraintLayout root; any other View
            // type throws ClassCastException here.
            return new OtpVerificationBinding((ConstraintLayout) rootView, otpVerificationLoadingLayout,
                    actionButton, otpVerificationToolbar, otpVerificationSubtitle, otpWidget);
        }
        // getResourceName maps the id to its resource name for the message, and it throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
