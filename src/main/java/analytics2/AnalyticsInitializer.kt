package analytics2

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.firebase.installations.FirebaseInstallations
import tasks.PrioritizedTask

/**
 * this component ensures that Firebase analytics components are ready to go. Currently, all the
 * relevant work is to record an installation ID.
 *
 * @param appContext the application context
 * @param installations the installations client
 * @param dispatcher the event bus
 */
@Instrumented
class AnalyticsInitializer(
  val appContext: Context,
  val installations: FirebaseInstallations,
  val dispatcher: AnalyticsEventBus
) : PrioritizedTask {

  override fun execute() {
    // Record the installation ID after asynchronously retrieving it.
    val consumer = InstallationIdConsumer(this)
    // Passing true allows one retry. getId() is asynchronous, so execute() returns before the ID
    // has been stored.
    val listener = InstallationIdListener(consumer, true, this)
    installations.getId().addOnCompleteListener(listener)
  }
}
