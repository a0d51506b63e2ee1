package net.dralafen

import android.app.Application
import jk.b_2
import jk.c_2
import jk.e_2

/**
 * Each get() builds a new NetworkLiveData from the provided application.
 */
class NetworkLiveData_Factory(applicationProvider: c_2<Application>) : b_2<NetworkLiveData> {
  private val applicationProvider: e_2<Application> = applicationProvider

  override fun get(): NetworkLiveData {
    return NetworkLiveData(applicationProvider.get())
  }
}
