/*
 * Holds typed references to the views of the one-time code form. bind looks up each child by id
 * under the given root and passes them to the private constructor, so a binding exists only when
 * every view is present. The root must itself be a LinearLayout, because bind casts it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tfa.LoadingButton;

import com.dratabex.triangle.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the one-time code form (layout otp_verification) that the two-factor sign-in screen
 * binds.
 */
public final class OtpVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final TextInputLayout otpInputLayout;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final CheckBox rememberMeCheckBox;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LoadingButton loadingButton;

    /**
     * Only bind calls this. The fields are final, so a binding never changes the views it points
     * to.
     */
    private OtpVerificationBinding(@NonNull LinearLayout rootView, @NonNull TextView emailView,
            @NonNull TextInputLayout otpInputLayout, @NonNull EditText codeInput, @NonNull ImageView errorIcon,
            @NonNull TextView errorView, @NonNull CheckBox rememberMeCheckBox, @NonNull Button submitButton,
            @NonNull LoadingButton loadingButton) {
        this.rootView = rootView;
        this.emailView = emailView;
        this.otpInputLayout = otpInputLayout;
        this.codeInput = codeInput;
        this.errorIcon = errorIcon;
        this.errorView = errorView;
        this.rememberMeCheckBox = rememberMeCheckBox;
        this.submitButton = submitButton;
        this.loadingButton = loadingButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind.
        return rootView;
    }

    /** A missing view fails with its resource name. */
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches the root's descendants by id and yields null when none
        // matches.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the missing view's resource entry name, which shows which id the
            // layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static OtpVerificationBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout. The find calls run
        // in argument order, so the first missing view stops the build.
        return new OtpVerificationBinding((LinearLayout) rootView,
                find(rootView, R.id.otp_email_view),
                find(rootView, R.id.otp_input_layout),
                find(rootView, R.id.otp_code_input),
                find(rootView, R.id.otp_error_icon),
                find(rootView, R.id.otp_error_view),
                find(rootView, R.id.otp_remember_me_check_box),
                find(rootView, R.id.otp_submit_button),
                find(rootView, R.id.otp_loading_button));
    }
}
