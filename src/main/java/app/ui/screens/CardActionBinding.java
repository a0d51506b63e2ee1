/*
 * Inflates a fixed layout resource and binds a ConstraintLayout card holding a button, a title, a
 * subtitle, a label, a footer and two images. inflate looks up the seven child views one by one
 * and either returns a complete binding or throws a NullPointerException naming the first view it
 * could not find. The constructor and getRoot only store and return what inflate found.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class CardActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView footerText;

    public CardActionBinding(@NonNull ConstraintLayout root, @NonNull CttButton button, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull TextView labelText, @NonNull ImageView secondIcon, @NonNull TextView footerText) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.labelText = labelText;
        this.secondIcon = secondIcon;
        this.footerText = footerText;
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and never attached, so the caller must add getRoot
        // to a container itself.
        View view = inflater.inflate(2131558654, null, false);
        // id always holds the resource id being looked up; each step reassigns it before its
        // lookup, so after a failed check it still names the missing view.
        int id = 2131363068;
        // Lookups run in a fixed order (button, title, subtitle, icon, label, second icon, footer)
        // and stop at the first null; if the button and title exist but the subtitle does not, the
        // later four are never searched.
        CttButton button = (CttButton) ViewBindings.findChildViewById(view, 2131363068);
        if (button != null) {
            id = 2131363070;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363070);
            if (titleText != null) {
                id = 2131363071;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363071);
                if (subtitleText != null) {
                    id = 2131363073;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131363073);
                    if (icon != null) {
                        id = 2131363074;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131363074);
                        if (labelText != null) {
                            id = 2131363075;
                            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363075);
                            if (secondIcon != null) {
                                id = 2131363307;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131363307);
                                if (footerText != null) {
                                    // This line is reached only when all seven views were found,
                                    // and the inflated root must be a ConstraintLayout or the cast
                                    // throws.
                                    return new CardActionBinding((ConstraintLayout) view, button, titleText, subtitleText, icon, labelText, secondIcon, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null above falls through to here, and the last assigned id is turned into its
        // resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
