/*
 * Adapts the static call BrazeGeofenceManager.k() to a Kotlin Function0, so each invoke returns
 * that call's result.
 */
package app.braze.suppliers2;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceKProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return BrazeGeofenceManager.k();
    }
}
