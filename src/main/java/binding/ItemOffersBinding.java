/*
 * Carries the views of one offer row as fields, so a holder can fill them without repeated
 * lookups. There is no inflate or bind here: the caller finds all nine views and passes them to
 * the constructor, which only stores them. getRoot returns the row's ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one offers_adapter row that OfferViewHolder fills (OffersAdapter looks them up). */
public final class ItemOffersBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView expiryText;
    @NonNull public final ImageView iconView;
    @NonNull public final ImageView imageView;
    @NonNull public final ImageView badgeImage;
    @NonNull public final TextView descriptionText;
    @NonNull public final LinearLayout actionButton;
    @NonNull public final TextView actionText;
    @NonNull public final CardView badgeView;

    /**
     * Argument order must match the fields. The three ImageViews accept one another, as do the two
     * TextViews, so swapped arguments still compile and bind the wrong view.
     */
    public ItemOffersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expiryText,
            @NonNull ImageView iconView, @NonNull ImageView imageView, @NonNull ImageView badgeImage,
            @NonNull TextView descriptionText, @NonNull LinearLayout actionButton, @NonNull TextView actionText,
            @NonNull CardView badgeView) {
        this.rootView = rootView;
        this.expiryText = expiryText;
        this.iconView = iconView;
        this.imageView = imageView;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.badgeView = badgeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Hands out the ConstraintLayout passed first, typed as a plain View for the ViewBinding
        // contract.
        return rootView;
    }
}
