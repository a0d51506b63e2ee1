/*
 * Receives the result of the review-info request. On success with a result, it launches the review
 * flow on the stored activity and attaches a failure logger and an empty completion callback. A
 * failed request is only logged, and a successful one with a null result does nothing.
 */
package ca.renlerix.retail.common.feedback

import android.app.Activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

import logging.AppLogger

internal class ReviewRequestListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            request.result?.also { reviewInfo ->
                reviewManager.launchReviewFlow(activity, reviewInfo)
                    .addOnFailureListener(ReviewFailureListener())
                    .addOnCompleteListener(ReviewCompleteListener())
            }
        } else {
            // There was some problem, log the error.
            AppLogger.e("In-app review request failed, reason=" + request.exception)
        }
    }
}
