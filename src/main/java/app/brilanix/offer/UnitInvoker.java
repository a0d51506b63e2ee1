package app.brilanix.offer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Does nothing and returns the unit value.
public final class UnitInvoker implements Function0 {
    /**
     * Returns the shared unit singleton, never null, so callers that use the result get the same
     * instance each time.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
