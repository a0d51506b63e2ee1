/*
 * Supplies OfflineReloadTask to Dagger, pulling the connectivity LiveData from the injected
 * provider at construction time.
 */
package app.ctt.webview

import dagger.internal.Factory
import javax.inject.Provider
import net.dralafen.NetworkLiveData

/** Makes a new OfflineReloadTask on each call. */
class OfflineReloadTaskProvider(private val connectivityProvider: Provider<NetworkLiveData>) : Factory<OfflineReloadTask> {
    override fun get(): OfflineReloadTask = OfflineReloadTask(connectivityProvider.get())
}
