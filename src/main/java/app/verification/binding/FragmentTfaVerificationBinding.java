/*
 * Inflates the fragment_tfa_verification layout and binds its ConstraintLayout root plus seven
 * children: a button, four text views, and a left and a right icon. inflate looks up each child in
 * a fixed order and records the id being sought before every lookup. As a result, the
 * NullPointerException thrown when a child is absent names the first id that failed. The root is
 * inflated without a parent and is not attached, so the caller must add getRoot to its container.
 */
package app.verification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class FragmentTfaVerificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;

    public FragmentTfaVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView bodyText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTfaVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated from the root's own layout_
        // attributes. The container sets the params once the root is added.
        View view = inflater.inflate(R.layout.fragment_tfa_verification, null, false);
        int id = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                if (subtitleText != null) {
                    id = R.id.left_icon;
                    // Both icons are required. If left_icon is absent, the search stops here and
                    // right_icon is never looked up.
                    ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.left_icon);
                    if (leftIcon != null) {
                        id = R.id.right_icon;
                        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.right_icon);
                        if (rightIcon != null) {
                            id = R.id.body_text;
                            TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body_text);
                            if (bodyText != null) {
                                id = R.id.footer_text;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.footer_text);
                                if (footerText != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException after all seven children were found.
                                    return new FragmentTfaVerificationBinding((ConstraintLayout) view, actionButton, titleText, subtitleText, leftIcon, rightIcon, bodyText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if action_button and title_text are present but subtitle_text is absent, id
        // holds subtitle_text here and the message shows its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
