package ca.renlerix.retail.loyalty.card_transactions.widgets;

import androidx.compose.foundation.layout.U0_2;

import app.units.DensityHolder;

import kotlin.jvm.functions.Function0;

public final class HasScrollableOverflowCheck implements Function0 {
    public final U0_2 s;
    public final DensityHolder w;

    public HasScrollableOverflowCheck(androidx.compose.foundation.layout.g_2 s, DensityHolder w) {
        this.s = s;
        this.w = w;
    }

    @Override
    public final Object invoke() {
        // Only a strictly positive result gives true. Zero or negative gives false.
        return Boolean.valueOf(this.s.b(this.w) > 0);
    }
}
