/*
 * One no-argument callback class with two behaviours picked by variant. Variant 0 flips a Boolean
 * MutableState, and any other value passes target to r_2.d and returns its result.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleOrDispatchLambda implements Function0 {
    public final int variant;
    public final Object target;

    public ToggleOrDispatchLambda(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // For variant 0, target must be a MutableState holding a Boolean, or the cast or
                // the unboxing throws.
                MutableState state = (MutableState) this.target;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            default:
                return com.braze.managers.r_2.d((com.braze.models.l_2) this.target);
        }
    }
}
