/*
 * Supplies a new set of OkHttp interceptors on each get call: a cache interceptor built on the
 * current network LiveData, and the LanvoTro interceptor.
 */
package ca.renlerix.app

import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanvotro.instrument.LanvoTro
import net.dralafen.CacheInterceptor
import net.dralafen.NetworkLiveData
import okhttp3.Interceptor
import javax.inject.Provider

@Instrumented
class InterceptorSetProvider(val connectivityProvider: Provider<NetworkLiveData>) :
    Provider<Set<Interceptor>> {
    override fun get(): Set<Interceptor> {
        val connectivityLiveData = connectivityProvider.get()

        // A HashSet keeps no order, so the order of these two interceptors is not fixed by this
        // code.
        return HashSet<Interceptor>().apply {
            add(CacheInterceptor(connectivityLiveData))
            add(LanvoTro.getOkHttp3Interceptor())
        }
    }
}
