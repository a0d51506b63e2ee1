/*
 * Exposes k_2.b() as a no-argument Function0; invoke returns that call's result unchanged.
 */
package app.braze.providers;

import com.braze.support.k_2;

import kotlin.jvm.functions.Function0;

public final class BrazeKProvider implements Function0 {
    @Override
    public final Object invoke() {
        return k_2.b();
    }
}
