/*
 * Kotlin zero-argument function that does nothing and always returns Unit.INSTANCE.
 */
package app.norteto;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitSupplier implements Function0 {
    @Override public Object invoke() { return Unit.INSTANCE; }
}
