/*
 * No-op callback that only returns Unit.INSTANCE when invoked.
 */
package address;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitCallback implements Function0 {
    public UnitCallback() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
