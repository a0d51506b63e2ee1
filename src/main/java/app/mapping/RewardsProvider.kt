package app.mapping

import app.store.StoreRepository
import dagger.internal.Factory
import javax.inject.Provider

class RewardsProvider(private val ecomSettingsProvider: Provider<StoreRepository>) : Factory<StoreStateMapper> {
  /**
   * Builds a new StoreStateMapper on every call; nothing is cached.
   */
  override fun get(): StoreStateMapper {
    // The settings and the sub-mapper are resolved, but StoreStateMapper takes no dependencies.
    val ecomSettings: StoreRepository = ecomSettingsProvider.get()
    SubsidizedSthMapper()
    return StoreStateMapper()
  }
}
