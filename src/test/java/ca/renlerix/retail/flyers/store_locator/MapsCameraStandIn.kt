package ca.renlerix.retail.flyers.store_locator

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

/**
 * Robolectric has no Google Play services, so the maps SDK never sets up its camera factory (on a phone the map view
 * does it) and the store locator's camera moves throw. This gives the factory a delegate as the SDK would: each
 * update is an empty one, which the map, never attached under Robolectric, doesn't run.
 */
object MapsCameraStandIn {
    fun install() {
        CameraUpdateFactory.zza(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, _ ->
                if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(Any()) else null
            } as ICameraUpdateFactoryDelegate,
        )
    }
}
