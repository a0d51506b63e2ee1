/*
 * View model for the review details screen; it passes null to its base class.
 */
package ca.renlerix.retail.rating_reviews.reviews

import app.connectivity.BaseViewModel

class ReviewDetailsViewModel protected constructor() : BaseViewModel(null)
