/*
 * Kotlin no-argument function that does nothing and returns Unit.
 */
package norteto.addcard;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpFunction implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
