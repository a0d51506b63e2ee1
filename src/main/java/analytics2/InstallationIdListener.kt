package analytics2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * This component listens for the Firebase installation ID and, if not found, will retry once. If it
 * is found, it will forward it to the consumer for further processing.
 *
 * @param consumer the component that processes a good ID
 * @param retryOnFailure indicates if this listener should schedule a retry on failure
 */
class InstallationIdListener(
  val consumer: InstallationIdConsumer,
  val retryOnFailure: Boolean,
  val initializer: AnalyticsInitializer
) : OnCompleteListener<String> {

  override fun onComplete(task: Task<String>) {
    // A null result counts as a failure and takes the retry path.
    if (task.isSuccessful && task.result != null) {
      consumer.accept(task.result)
    } else if (retryOnFailure) {
      // The retry listener is built with retryOnFailure false, so there are at most two attempts
      // in total and no further retries.
      val listener = InstallationIdListener(consumer, false, initializer)
      initializer.installations.getId().addOnCompleteListener(listener)
    }
  }
}
