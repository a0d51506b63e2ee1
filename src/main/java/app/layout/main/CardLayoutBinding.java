/*
 * View binding for a card layout. bind looks up the card, image, title and subtitle under a given
 * root and stores them with that root, and getRoot returns the root for adding to a parent or
 * returning from a view factory.
 */
package app.layout.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.R;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Parameters come as root, image, subtitle, title, card; subtitle and title are both
     * TextViews, so swapping them still compiles but puts each in the other's field.
     */
    public CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull TextView subtitle, @NonNull TextView title,
            @NonNull CardView card) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Binds a benefit page: a card holding the partner's image, title and subtitle. */
    @NonNull
    public static CardLayoutBinding bind(@NonNull View view) {
        // The given view must be a ConstraintLayout, or the cast throws ClassCastException; each
        // child is found by id below it.
        return new CardLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.image), view.findViewById(R.id.subtitle),
                view.findViewById(R.id.title), view.findViewById(R.id.card));
    }
}
