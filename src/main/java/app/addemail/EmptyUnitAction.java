/*
 * A Kotlin no-argument function that does nothing and returns Unit.
 */
package app.addemail;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyUnitAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
