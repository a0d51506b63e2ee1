package ca.renlerix.retail.common.feedback

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.bootstrap.AppSettings

class FeedbackTriangleApp(
    val appSettings: AppSettings,
    appVersion: String,
    private val coroutineDispatcher: CoroutineDispatcher
) : FeedbackManager(appSettings, appVersion, coroutineDispatcher) {

    /**
     * Work launched here runs on the main thread, and nothing in this class cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var promptJob: Job?=null
    private var delayJob: Job?=null

    /**
     * Placed after the fields, so they are initialized by the time checkAppVersion runs.
     */
    init {
        checkAppVersion()
    }
}
