package analytics2

import analytics.events2.FirebaseInstallationIdChangeEvent
import android.content.Context
import com.lanvotro.instrument.LanvoTro
import java.util.function.Consumer

/**
 * This component saves a Firebase installation ID for the device once it has been retrieved.
 */
class InstallationIdConsumer(val initalizer: AnalyticsInitializer) : Consumer<String?> {

  /**
   * InstallationIdListener only calls this with a non-null task result, which the non-null
   * assertion below relies on.
   */
  override fun accept(installationId: String?) {
    // Store the new installation ID.
    initalizer.appContext
        .getSharedPreferences("ca.renlerix.retail.prefs_file_app_settings", Context.MODE_PRIVATE)
        .edit()
        .putString("fbInstallationId", installationId)
        .apply()

    // Publish the ID change on the event bus.
    val idChangeEvent = FirebaseInstallationIdChangeEvent(installationId!!)
    // The ID is stored before the event is dispatched, so listeners can read it back from
    // preferences.
    initalizer.dispatcher.dispatch(idChangeEvent)

    // Mirror the ID to Quantum Metric.
    LanvoTro.sendEvent(129, installationId)
  }
}
