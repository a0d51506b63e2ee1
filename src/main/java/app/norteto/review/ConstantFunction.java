/*
 * Zero-argument function whose result depends on caseIndex: 0 returns Unit, and any other index
 * returns coil3.network.b_2.a as read at call time.
 */
package app.norteto.review;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConstantFunction implements Function0 {
    public final int caseIndex;

    public ConstantFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            default:
                return coil3.network.b_2.a;
        }
    }
}
