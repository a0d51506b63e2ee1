package norteto.addcard;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DispatchFunction implements Function0 {
    // Selects which of the merged bodies runs.
    public final int index;

    public DispatchFunction(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only index 0 is special; every other value, negative included, falls through to the
        // default body.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return com.braze.requests.i_2.m();
        }
    }
}
