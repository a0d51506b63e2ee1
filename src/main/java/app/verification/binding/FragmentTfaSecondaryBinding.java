package app.verification.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * Binds an already inflated view tree; all six child views are required.
 */
@Instrumented
public final class FragmentTfaSecondaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;

    public FragmentTfaSecondaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull TextView bodyText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTfaSecondaryBinding bind(@NonNull View view) {
        int i = R.id.action_button;
        Button actionButton = (Button) ViewFinder.findChildView(R.id.action_button, view);
        if (actionButton != null) {
            i = R.id.title_text;
            TextView titleText = (TextView) ViewFinder.findChildView(R.id.title_text, view);
            if (titleText != null) {
                i = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewFinder.findChildView(R.id.subtitle_text, view);
                if (subtitleText != null) {
                    // The iconImage field is filled from the right_icon id.
                    i = R.id.right_icon;
                    ImageView iconImage = (ImageView) ViewFinder.findChildView(R.id.right_icon, view);
                    if (iconImage != null) {
                        i = R.id.body_text;
                        TextView bodyText = (TextView) ViewFinder.findChildView(R.id.body_text, view);
                        if (bodyText != null) {
                            i = R.id.footer_text;
                            TextView footerText = (TextView) ViewFinder.findChildView(R.id.footer_text, view);
                            if (footerText != null) {
                                return new FragmentTfaSecondaryBinding((ConstraintLayout) view, actionButton, titleText, subtitleText, iconImage, bodyText, footerText);
                            }
                        }
                    }
                }
            }
        }
        // Names the first id that could not be found, since i is updated before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
