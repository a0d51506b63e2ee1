/*
 * Waits the remote-config checkout delay, then runs the scheduler's lifecycle observer unless the
 * calling scope is no longer active.
 */
package ca.renlerix.retail.common.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.schedulePromptCoroutine(scheduler: FeedbackTriangleApp){
    delay(scheduler.appSettings.remoteConfig.getLong("fbCheckoutDelayInMS"))
    if(isActive){
        scheduler.lifecycleObserver.run()
    }//else we were cancelled during the delay
}
