/*
 * Binding for the rating section of the reviews screen: a ConstraintLayout root with a divider, a
 * count TextView and a summary TextView, which ReviewsScreenBinding.inflate finds by id along with
 * five star views.
 */
package Nc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.rating_reviews.reviews.ui.view.CtcRatingView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RatingSummaryBinding implements ViewBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView ratingSummaryText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Order must match the call in ReviewsScreenBinding.inflate: root, divider, the five star
     * views, then the count and summary texts; both texts share one type, so a swap compiles
     * silently.
     */
    public RatingSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                @NonNull CtcRatingView ratingStar1, @NonNull CtcRatingView ratingStar2,
                                @NonNull CtcRatingView ratingStar3, @NonNull CtcRatingView ratingStar4,
                                @NonNull CtcRatingView ratingStar5, @NonNull TextView countText,
                                @NonNull TextView ratingSummaryText) {
        this.root = rootView;
        this.divider = divider;
        this.countText = countText;
        this.ratingSummaryText = ratingSummaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
