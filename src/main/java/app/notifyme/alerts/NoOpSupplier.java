/*
 * Returns Unit.INSTANCE with no other effect, giving callers an empty Function0.
 */
package app.notifyme.alerts;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
