/*
 * Holds typed references to a card layout's views. bind takes the inflated root, casts it to
 * CardView and looks up the icon and label children by id. getRoot hands the card back to the code
 * that attaches the layout.
 */
package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import ca.renlerix.app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    public CardItemBinding(@NonNull CardView cardView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.card = cardView;
        this.icon = imageView;
        this.label = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.card;
    }

    /** Binds the card_item layout: the card root, its icon and its label. */
    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        // The root must be a CardView, or the cast throws ClassCastException. Both children are
        // found by searching the root's view hierarchy.
        return new CardItemBinding((CardView) view, view.findViewById(R.id.icon), view.findViewById(R.id.label));
    }
}
