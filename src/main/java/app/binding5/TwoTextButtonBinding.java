/*
 * Binds a layout holding one button and two text views. bind looks up the button, then the title,
 * then the subtitle by resource ID, stopping at the first missing one with a NullPointerException
 * that names its resource. The root is cast and the binding built only when all three exist.
 * ProgressSectionBinding holds one of these as its first section.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class TwoTextButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views as given; bind below is the route that ensures each exists.
     */
    public TwoTextButtonBinding(@NonNull final ConstraintLayout rootLayout,
                                @NonNull final CttButton actionButton,
                                @NonNull final TextView titleText,
                                @NonNull final TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoTextButtonBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID here first, so after a failed null check the exit path can
        // name that view.
        int id;
        missingId: {
            id = 2131362033;
            final CttButton actionButton = (CttButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = 2131365209;
                final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = 2131365210;
                    final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The root cast comes last, so a root that is not a ConstraintLayout
                        // throws ClassCastException only once every child has been found.
                        return new TwoTextButtonBinding((ConstraintLayout) rootView, actionButton,
                                titleText, subtitleText);
                    }
                }
            }
        }
        // Reached by falling out of the labelled block. For example, if the title is absent, id
        // still holds the title's ID, and its resource name ends the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
