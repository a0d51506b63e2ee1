/*
 * Maps an already-inflated ConstraintLayout tree onto typed fields for one button, four text views
 * and one image. bind looks up the six children by id in a fixed order and builds the object only
 * when all of them are found. The first absent child ends the search with a NullPointerException
 * naming that resource. The constructor stores whatever it is given without checks.
 */
package app.verification.binding;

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
public final class FragmentTfaSecondaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * bind fills this field from the right_icon id.
     */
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
        // findChildViewById searches only the view's descendants, so the root's own id never
        // matches. Each lookup runs only after the previous view was found.
        int id = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                if (subtitleText != null) {
                    id = R.id.right_icon;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.right_icon);
                    if (iconImage != null) {
                        id = R.id.body_text;
                        TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body_text);
                        if (bodyText != null) {
                            id = R.id.footer_text;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.footer_text);
                            if (footerText != null) {
                                // The root itself becomes rootView. If it is not a
                                // ConstraintLayout, the cast throws ClassCastException even though
                                // every child was found.
                                return new FragmentTfaSecondaryBinding((ConstraintLayout) view, actionButton, titleText, subtitleText, iconImage, bodyText, footerText);
                            }
                        }
                    }
                }
            }
        }
        // Names the first id that could not be found, since id is updated before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
