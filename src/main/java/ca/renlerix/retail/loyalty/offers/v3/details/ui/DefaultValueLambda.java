package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import com.braze.managers.s0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Variant 0 returns Unit.INSTANCE with no side effects; every other variant returns s0_2.h().
 */
public final class DefaultValueLambda implements Function0 {
    public final int variant;

    public DefaultValueLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return s0_2.h();
        }
    }
}
