package ca.renlerix.retail.rating_reviews.reviews

import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The constructor is not public and passes null to BaseViewModel.
 */
@Instrumented
class ReviewsBaseHolder protected constructor() : BaseViewModel(null)
