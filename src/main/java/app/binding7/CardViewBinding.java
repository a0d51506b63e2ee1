/*
 * Binds a CardView layout that must contain an ImageView and two TextViews. bind looks the
 * children up one at a time in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that view's resource. The CardView root is stored twice, as
 * frameLayout and as card, and getRoot returns frameLayout.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class CardViewBinding implements ViewBinding {

    @NonNull
    public final CardView frameLayout;

    @NonNull
    public final TextView instructionsLabel;

    @NonNull
    public final TextView instructionsMessage;

    @NonNull
    public final CardView card;

    public CardViewBinding(
            @NonNull final CardView root,
            @NonNull final TextView displayTitleView,
            @NonNull final TextView displayMessageView,
            @NonNull final CardView card
    ) {
        this.frameLayout = root;
        this.instructionsLabel = displayTitleView;
        this.instructionsMessage = displayMessageView;
        this.card = card;
    }

    /** Binds the card layout; the first required child that is missing is reported by its resource name. */
    @NonNull
    public static CardViewBinding bind(@NonNull final View view) {
        // missingId is set to each child's ID just before that child is looked up. When a lookup
        // returns null, the throw below therefore names the view that was being searched for.
        int missingId = 2131364355;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131364355) != null) {
            missingId = 2131364637;
            final TextView instructionsLabel = (TextView) ViewBindings.findChildViewById(view, 2131364637);
            if (instructionsLabel != null) {
                missingId = 2131364638;
                final TextView instructionsMessage = (TextView) ViewBindings.findChildViewById(view, 2131364638);
                if (instructionsMessage != null) {
                    // The root is cast only after all three children are found. A root that is not
                    // a CardView then fails with a ClassCastException rather than the missing-view
                    // error.
                    final CardView cardView = (CardView) view;
                    return new CardViewBinding(cardView, instructionsLabel, instructionsMessage, cardView);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }

}
