package ca.renlerix.retail.flyers.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented
import app.mapping.StoreStateMapper
import app.prefs.AppPreferences

/**
 * Bundles the store mapper and user settings into one value.
 */
@Instrumented
class StoreDependencies(
    val storeMapper: StoreStateMapper,
    val cttUserSettings: AppPreferences
)
