/*
 * No-op Kotlin callback: each invocation does nothing and returns Unit.INSTANCE.
 */
package app.notifyme.verify;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitAction implements Function0 {
    public UnitAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
