package app.mapping

import app.settings.EcomSettings
import jk.b_2
import jk.e_2

class RewardsProvider(private val ecomSettingsProvider: e_2<EcomSettings>) : b_2<StoreStateMapper> {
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
