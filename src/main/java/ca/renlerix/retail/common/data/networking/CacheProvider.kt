/*
 * Builds the OkHttp disk cache in the app's cache directory. Its size comes from the system cache
 * quota for the storage volume that holds that directory.
 */
package ca.renlerix.retail.common.data.networking

import android.os.storage.StorageManager
import com.newrelic.agent.android.instrumentation.Instrumented
import inject.ContextProvider
import dagger.internal.Factory
import logging.AppLogger
import okhttp3.Cache
import java.io.IOException

@Instrumented
class CacheProvider(private val contextProvider: ContextProvider) : Factory<Cache> {

    override fun get(): Cache {
        val context = contextProvider.get()
        val cacheDirectory = context.cacheDir
        var cacheSize: Long
        val storageManager = context.getSystemService(StorageManager::class.java)

        // Falls back to a fixed 20 MiB (20 * 1024 * 1024 = 20,971,520 bytes) when the
        // StorageManager service is missing or the quota lookup throws IOException.
        if (storageManager != null) {
            try {
                val volumeUuid = storageManager.getUuidForPath(cacheDirectory)
                cacheSize = storageManager.getCacheQuotaBytes(volumeUuid)
            } catch (e: IOException) {
                AppLogger.d(e)
                cacheSize = 20 * 1024 * 1024L
            }

        } else {
            cacheSize = 20 * 1024 * 1024L
        }

        return Cache(cacheDirectory, cacheSize)
    }
}
