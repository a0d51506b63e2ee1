/*
 * Zero-argument function keyed by caseIndex: 0 returns Unit with no side effect, while any other
 * index calls the static Braze.a() on every invoke and returns its result.
 */
package app.norteto.review;

import com.braze.Braze;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConstantOrBrazeFunction implements Function0 {
    public final int caseIndex;

    public ConstantOrBrazeFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Braze.a();
        }
    }
}
