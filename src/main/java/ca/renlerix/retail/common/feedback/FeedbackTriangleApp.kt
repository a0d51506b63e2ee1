package ca.renlerix.retail.common.feedback

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import app.bootstrap.AppSettings

class FeedbackTriangleApp(
    appSettings: AppSettings,
    appVersion: String,
    private val coroutineDispatcher: CoroutineDispatcher
) : FeedbackManager(appSettings, appVersion, coroutineDispatcher) {

    /**
     * Work launched here runs on the main thread, and nothing in this class cancels it.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    var promptJob: Job?=null
    var delayJob: Job?=null

    /** Context of the feedback session, the timer the main activity starts. */
    val scopeContext: CoroutineContext = coroutineDispatcher
    var sessionJob: Job? = null
    var collectJob: Job? = null

    /** The stored settings whose launch count drives the prompt. */
    val launchTracker: AppSettings
        get() = appSettings

    /** Watches the launch count and schedules the prompt when it is due. */
    suspend fun startFeedbackTimer() = FeedbackLoopCoroutine(this).calc()

    /**
     * Placed after the fields, so they are initialized by the time checkAppVersion runs.
     */
    init {
        checkAppVersion()
    }
}
