/*
 * Holds the views of one card: the constructor takes every view already found and keeps each in a
 * final field, and getRoot returns the card view itself. Nothing here inflates or looks up views.
 * The caller decides which views fill each slot and must pass them in the parameter order shown.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** The card of ContentBinding: its icon, title, content block and the seven item values. */
public final class CardDetailBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final ConstraintLayout cardContent;
    @NonNull
    public final TextView item1;
    @NonNull
    public final TextView item2;
    @NonNull
    public final TextView item3;
    @NonNull
    public final TextView item4;
    @NonNull
    public final TextView item5;
    @NonNull
    public final TextView item6;
    @NonNull
    public final TextView item7;

    /**
     * Parameters map one to one onto fields in declaration order. item1 to item7 are stored
     * unchanged, so swapping two TextView arguments compiles and swaps the texts shown.
     */
    public CardDetailBinding(@NonNull MaterialCardView root, @NonNull ImageView cardIcon, @NonNull TextView cardTitle,
                             @NonNull ConstraintLayout cardContent, @NonNull TextView item1, @NonNull TextView item2,
                             @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
                             @NonNull TextView item6, @NonNull TextView item7) {
        this.root = root;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.cardContent = cardContent;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
