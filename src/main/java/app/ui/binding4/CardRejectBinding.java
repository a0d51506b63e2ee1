/*
 * Holds a card of an image, a title, a subtitle and footer text with two app buttons, a CttButton
 * and a CttRejectButton; LoaderScreenBinding keeps one as its headerBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttRejectButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardRejectBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView image;

    /**
     * titleText, subtitleText and footerText are all TextView, so only their position keeps them
     * apart in the constructor.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CttButton primaryButton;

    @NonNull
    public final CttRejectButton rejectButton;

    @NonNull
    public final TextView footerText;

    /**
     * Takes the seven views in the same order as the fields and stores each reference as given.
     */
    public CardRejectBinding(
        @NonNull CardView root,
        @NonNull ImageView image,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull CttButton primaryButton,
        @NonNull CttRejectButton rejectButton,
        @NonNull TextView footerText) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.rejectButton = rejectButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
