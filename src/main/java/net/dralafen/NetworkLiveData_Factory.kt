/*
 * Dagger factory that builds a new NetworkLiveData from the provided Application on each get call,
 * with no caching of its own.
 */
package net.dralafen

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class NetworkLiveData_Factory(applicationProvider: dagger.internal.Provider<Application>) : Factory<NetworkLiveData> {
  private val applicationProvider: Provider<Application> = applicationProvider

  override fun get(): NetworkLiveData {
    return NetworkLiveData(applicationProvider.get())
  }
}
