package ca.renlerix.retail.common.feedback

import app.bootstrap.AppSettings
import app.navigation.logging.LoggingNavController

import ca.renlerix.app.SharedPreferencesHelper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

import com.newrelic.agent.android.instrumentation.Instrumented

import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledThreadPoolExecutor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import logging.AppLogger

@Instrumented
open class FeedbackManager(
    val appSettings: AppSettings,
    val appVersion: String,
    coroutineDispatcher: CoroutineDispatcher
) {

    companion object {
        internal fun capitalizeWords(str: String): String {
            if (str.isEmpty()) return str

            val sb = StringBuilder()
            var capNext = true
            for (c in str.toCharArray()) {
                sb.append(if (capNext && Character.isLetter(c)) Character.toUpperCase(c) else c)
                if (capNext && Character.isLetter(c) || Character.isWhitespace(c)) {
                    capNext = Character.isWhitespace(Character.toUpperCase(c))
                }
            }
            return sb.toString()
        }
    }

    val lifecycleObserver: DismissFeedbackRunnable = DismissFeedbackRunnable(this as FeedbackTriangleApp)


    /**
     * The feedback prompt instance.
     */
    var feedbackDialog: AlertDialog? = null

    /**
     * When should feedback prompt be shown to [android.app.Activity]
     */
    var feedbackPending = false

    /**
     * Keep track of the current page ID.
     */
    var currentPageId = 0

    /**
     * A weak reference to the current [android.app.Activity] to allow
     * us to notify user directly
     */
    var activityRef = WeakReference<Activity>(null)

    /**
     * Weak reference to the current navigation controller, used to listen
     * for destination changes.
     */
    var navHostRef = WeakReference<LoggingNavController>(null)

    /**
     * our listener for updating the [.currentPageId] and also
     * to work out when it is a sensible time to show the feedback dialog
     */
    val destinationListener: DestinationChangedListener = DestinationChangedListener(this as FeedbackTriangleApp)

    val executor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(2)

    init {
        CoroutineScope(coroutineDispatcher).launch {
            appSettings.launchCount.collectLatest { }
        }
        // Runs when the manager is created, so a version change resets the prompt state before it
        // is read.
        this.checkAppVersion()
    }

    /**
     * Method which validates the app version
     */
    fun checkAppVersion() {
        val prefs = appSettings.preferences
        val currentVersion = appVersion
        val lastVersion = prefs.getString("ca.renlerix.retail.prefs_fb_last_request_version", null)

        // First run: stores the current version and skips the reset, since there is no earlier
        // version to compare.
        val notInstalledFlag = if (lastVersion == null) {
            // Last version will be null when pref not yet set.
            // set the current version, next version check will read the updated 'last version'
            SharedPreferencesHelper.putString(prefs, "ca.renlerix.retail.prefs_fb_last_request_version", currentVersion)
            false
        } else {
            (currentVersion != prefs.getString("ca.renlerix.retail.prefs_fb_last_request_version", null))
        }

        // A version change restarts the cycle. For example, stored 5.1 and running 5.2 triggers
        // the reset; the next check under 5.2 does not.
        if (notInstalledFlag) {
            // Reset the launch counter since version has changed
            prefs.edit().putInt("ca.renlerix.retail.prefs_launch_count", 0).apply()

            // Clear the 'answered' tracker since version has just updated
            prefs.edit().putString("ca.renlerix.retail.prefs_fb_last_request_answered", null).apply()

            // Make sure to update the 'last version' to be current in shared prefs
            prefs.edit().putString("ca.renlerix.retail.prefs_fb_last_request_version", currentVersion).apply()
        }
    }

    /**
     * Hide the feedback dialog that is being shown, if any.
     */
    fun dismissDialog() {
        val activity: Activity? = activityRef.get()
        // A no-op unless the activity is still alive and the dialog is currently showing.
        if (activity != null && !activity.isFinishing) {
            val dialog = feedbackDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Some areas of the app ask the user to finish their task before continuing,
     * so these pages are excluded from the feedback dialog.
     *
     * @return true if the current page is excluded from the feedback prompt.
     */
    fun isExcludedPage(): Boolean {
        // With no activity the list is null and no page counts as excluded.
        val ctx: Context? = activityRef.get()
        val idList: List<Int>? = ctx?.applicationContext?.let {
            it.resources.obtainTypedArray(R.array.feedback_excluded_pages).let {
                val idList = mutableListOf<Int>()
                for (index in 0 until it.length()) {
                    // Entries that are not resources read as 0, so they only match while
                    // currentPageId is still 0, its initial value.
                    idList.add(it.getResourceId(index, 0))
                }
                // The TypedArray has to be recycled once read.
                it.recycle()
                return@let idList
            }
        }
        return idList != null && idList.contains(currentPageId)
    }

    /**
     * Marks the feedback prompt as shown, listens for destination changes
     * and shows the feedback prompt on the UI thread.
     */
    fun showFeedbackPrompt() {
        // Marked shown first, so checkAndShowPrompt and the launch loop will not schedule the
        // prompt again.
        appSettings.feedbackPromptShown.postValue(true)

        val nav = navHostRef.get()
        // Later page changes then reach checkAndShowPrompt through destinationListener.
        nav?.addOnDestinationChangedListener(destinationListener)
        val activity: Activity? = activityRef.get()
        if (activity != null && !activity.isFinishing) {
            // runOnUiThread runs at once when already on the UI thread, otherwise posts the dialog
            // there.
            activity.runOnUiThread(ShowFeedbackDialogRunnable(this, activity))
        }
    }

    /**
     * Show dialog if necessary with either a positive or negative feedback thank you for the feedback or
     * an encouraging message to continue to seek improvements.
     *
     * @param yesSentiment
     */
    fun showConfirmation(yesSentiment: Boolean) {
        val activity: Activity? = activityRef.get()
        if (activity != null && !activity.isFinishing) {
            // Sentiment picks both title and text: yes gives the good-news pair, no the
            // improvement pair.
            val titleResId = if (yesSentiment) R.string.good_news_title else R.string.improve_title
            val textResId = if (yesSentiment) R.string.good_news_msg else R.string.improve_msg
            activity.runOnUiThread(
                ShowMessageDialogRunnable(
                    activity,
                    textResId,
                    titleResId,
                    this,
                    yesSentiment
                )
            )
        }
    }

    /**
     * Shows the feedback prompt when one is pending, the current page is not
     * excluded and the prompt has not been shown yet.
     */
    fun checkAndShowPrompt() {
        AppLogger.d("!isInExcludePages() + %s", !isExcludedPage())
        // Needs a pending prompt and a page outside the excluded list; a null promptShown value
        // counts as not shown.
        if (feedbackPending && !isExcludedPage()) {
            val promptShown = appSettings.feedbackPromptShown
            if (promptShown.value != null && promptShown.value!!) return
            showFeedbackPrompt()
        }
    }
}
