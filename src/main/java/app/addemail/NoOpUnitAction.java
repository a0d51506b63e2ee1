/*
 * Does nothing when invoked and returns Kotlin's Unit singleton.
 */
package app.addemail;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpUnitAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
