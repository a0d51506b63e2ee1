/*
 * Supplier that answers, on each call, whether the captured window insets have a bottom inset
 * above zero at the captured density.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class HasScrollableOverflowCheck implements Function0 {
    public final WindowInsets s;
    public final Density w;

    public HasScrollableOverflowCheck(WindowInsets s, Density w) {
        this.s = s;
        this.w = w;
    }

    @Override
    public final Object invoke() {
        // The result is boxed; a bottom inset of 0 yields false.
        return Boolean.valueOf(this.s.getBottom(this.w) > 0);
    }
}
