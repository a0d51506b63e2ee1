/*
 * Zero-argument callback whose kind picks what invoke does with target.
 */
package app.offers.ui4;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ZeroArgLambda implements Function0 {
    // Selects which of the two behaviours this shared class performs
    public final int kind;
    public final Object target;

    public ZeroArgLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Kind 0 treats target as a Function0, discards its result and returns Unit.
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Every other kind, not only 1, casts target to String and returns whatever r gives
            // for it.
            default:
                return BrazeConfigurationProvider.r((String) this.target);
        }
    }
}
