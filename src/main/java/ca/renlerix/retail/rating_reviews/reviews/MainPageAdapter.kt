package ca.renlerix.retail.rating_reviews.reviews

/**
 * Pages of the review details screen; the screen gives it nothing to show yet.
 */
class MainPageAdapter
