package app.mapping

import app.settings.EcomSettings
import dagger.internal.Factory
import javax.inject.Provider

class RewardsProvider(private val ecomSettingsProvider: Provider<EcomSettings>) : Factory<StoreStateMapper> {
  /**
   * Builds a new StoreStateMapper on every call; nothing is cached.
   */
  override fun get(): StoreStateMapper {
    // The settings and the sub-mapper are resolved, but StoreStateMapper takes no dependencies.
    val ecomSettings: EcomSettings = ecomSettingsProvider.get()
    SubsidizedSthMapper()
    return StoreStateMapper()
  }
}
