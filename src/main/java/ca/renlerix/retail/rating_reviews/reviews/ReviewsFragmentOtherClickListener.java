/*
 * A second click listener for a ReviewsFragment, built the same way as
 * ReviewsFragmentClickListener: it keeps the fragment it was given and reads its view model on
 * each click.
 */
package ca.renlerix.retail.rating_reviews.reviews;

import android.view.View;

public final class ReviewsFragmentOtherClickListener implements View.OnClickListener {
    public final ReviewsFragment fragment;

    public ReviewsFragmentOtherClickListener(ReviewsFragment reviewsFragment) {
        this.fragment = reviewsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReviewsBaseHolder viewModel = this.fragment.getViewModel();
        throw null;
    }
}
