package norteto.addcard;

import kotlin.jvm.functions.Function0;

import mk.H_2;

public final class NoOpFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return H_2.a;
    }
}
