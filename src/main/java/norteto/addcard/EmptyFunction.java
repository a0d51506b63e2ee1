package norteto.addcard;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
