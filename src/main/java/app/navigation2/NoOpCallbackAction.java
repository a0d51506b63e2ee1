/*
 * Callback with no effect; invoke only returns Unit.INSTANCE.
 */
package app.navigation2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpCallbackAction implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
