/*
 * Groups a ConstraintLayout root with a divider, three TextViews and two nested bindings, a
 * CardViewBinding and an ImageCardBinding, into one object. It has no factory, so the caller
 * builds it from views it has already found, as LottieToolbarBinding.inflate does. getRoot returns
 * the root given to the constructor.
 */
package app.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView instructionsLabel;

    /**
     * This is a whole nested binding rather than a single view, so the card's title and message
     * views are reached through its own fields.
     */
    @NonNull
    public final CardViewBinding cardDetailSection;

    @NonNull
    public final ImageCardBinding detailLayout;

    public CardTextBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final View divider,
            @NonNull final TextView label,
            @NonNull final TextView value,
            @NonNull final TextView instructionsLabel,
            @NonNull final CardViewBinding cardDetailSection,
            @NonNull final ImageCardBinding detailLayout
    ) {
        this.root = root;
        this.divider = divider;
        this.label = label;
        this.value = value;
        this.instructionsLabel = instructionsLabel;
        this.cardDetailSection = cardDetailSection;
        this.detailLayout = detailLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
