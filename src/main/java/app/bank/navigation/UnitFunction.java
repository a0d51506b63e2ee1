/*
 * A no-argument function that does nothing and returns Kotlin's Unit singleton.
 */
package app.bank.navigation;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitFunction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
