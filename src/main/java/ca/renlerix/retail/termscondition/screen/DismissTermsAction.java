package ca.renlerix.retail.termscondition.screen;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissTermsAction implements Function0 {
    public final x0_2 $dismissed;

    public DismissTermsAction(x0_2 dismissed) {
        this.$dismissed = dismissed;
    }

    @Override
    public final Object invoke() {
        // Always writes false and never toggles, so repeated calls leave the same value.
        this.$dismissed.setValue(false);
        return Unit.INSTANCE;
    }
}
