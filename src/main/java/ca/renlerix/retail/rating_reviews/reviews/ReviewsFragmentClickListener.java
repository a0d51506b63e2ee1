/*
 * Click listener tied to one ReviewsFragment, which it keeps for its whole life; each click starts
 * by fetching that fragment's view model through getViewModel.
 */
package ca.renlerix.retail.rating_reviews.reviews;

import android.view.View;

public final class ReviewsFragmentClickListener implements View.OnClickListener {
    public final ReviewsFragment fragment;

    public ReviewsFragmentClickListener(ReviewsFragment reviewsFragment) {
        this.fragment = reviewsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReviewsBaseHolder viewModel = this.fragment.getViewModel();
        throw null;
    }
}
