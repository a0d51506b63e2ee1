/*
 * Logs the exception when launching the in-app review flow fails, and does nothing else.
 */
package ca.renlerix.retail.common.feedback

import com.google.android.gms.tasks.OnFailureListener

import logging.AppLogger

internal class ReviewFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        AppLogger.e("In-app review request failed, reason=$exception")
    }
}
