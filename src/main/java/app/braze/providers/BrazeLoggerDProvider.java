/*
 * Exposes BrazeLogger.d() as a no-argument Function0; invoke returns that call's result unchanged.
 */
package app.braze.providers;

import com.braze.support.BrazeLogger;

import kotlin.jvm.functions.Function0;

public final class BrazeLoggerDProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BrazeLogger.d();
    }
}
