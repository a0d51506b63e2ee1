/*
 * No-argument Kotlin function whose invoke only returns Unit, doing nothing else.
 */
package app.ptp;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyAction4 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
