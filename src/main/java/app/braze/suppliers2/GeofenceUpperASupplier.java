/*
 * Defers BrazeGeofenceManager.A() behind Kotlin's Function0; each invoke calls it once and returns
 * the result.
 */
package app.braze.suppliers2;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

    public final class GeofenceUpperASupplier implements Function0 {
        @Override
        public final Object invoke() {
            return BrazeGeofenceManager.A();
        }
    }
