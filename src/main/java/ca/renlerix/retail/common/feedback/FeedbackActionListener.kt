/*
 * Handles the positive choice on the feedback prompt. It first records the prompt as answered and
 * zeroes the launch counter. It then either opens the in-app review flow or, when rating is not
 * allowed, composes a feedback email. The review path hands its request to ReviewRequestListener.
 * The email path needs the manager's activity to still be alive and an installed email app.
 */
package ca.renlerix.retail.common.feedback

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import ca.renlerix.app.SharedPreferencesHelper

import com.google.android.play.core.review.ReviewManagerFactory

import logging.AppLogger

class FeedbackActionListener(
    private val manager: FeedbackManager,
    private val canRate: Boolean,
    private val activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // These writes happen before either branch, so the prompt counts as answered even if no
        // review or email follows. FeedbackLoopCoroutine then waits for a configured number of
        // launches, counted again from zero.
        manager.appSettings.apply {
            // Don't ask again
            SharedPreferencesHelper.putString(preferences, "ca.renlerix.retail.prefs_fb_last_request_answered", "true")
            // Reset the launch counter
            preferences.edit().putInt("ca.renlerix.retail.prefs_launch_count", 0).apply()
        }

        when {
            canRate -> {
                val reviewManager = ReviewManagerFactory.create(activity)
                val request = reviewManager.requestReviewFlow()
                request.addOnCompleteListener(ReviewRequestListener(reviewManager, activity))
            }
            else -> {
                val activity = manager.activityRef.get() ?: return
                val to = Array(1) { activity.getString(2132018928) }

                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, to)
                    putExtra(Intent.EXTRA_CC, arrayOf(activity.getString(2132018926)))
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getString(R.string.email_fb_subject_line)
                    )

                    val msg = manager.appVersion
                    val manufacturer = android.os.Build.MANUFACTURER
                    val model = android.os.Build.MODEL
                    // This avoids repeating the brand when the model already includes it, and the
                    // check is case-sensitive. For example, manufacturer "acme" with model "X1"
                    // gives "Acme X1", and model "acme X1" also gives "Acme X1".
                    val info: String = if (model.contains(manufacturer)) {
                        FeedbackManager.capitalizeWords(model)
                    } else {
                        "${FeedbackManager.capitalizeWords(manufacturer)} $model"
                    }
                    val sysVersion = android.os.Build.VERSION.RELEASE
                    val body = activity.getString(
                        R.string.email_fb_body_prompt,
                        msg, info, sysVersion, activity.getString(2132018924)
                    )
                    putExtra(Intent.EXTRA_TEXT, body)
                }

                // Check that the device contains an email client app.
                val resolvers = activity.packageManager.queryIntentActivities(intent, 0)
                // startActivity would throw if no app matched, so this case only logs and returns.
                if (resolvers.isEmpty()) {
                    AppLogger.d("No email clients!")
                    return
                }
                activity.startActivity(intent)
            }
        }
    }
}
