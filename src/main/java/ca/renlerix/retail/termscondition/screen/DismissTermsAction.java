/*
 * Sets the shared dismissed state to false each time it is invoked and returns Unit, so it can
 * serve as a no-argument callback that clears that flag.
 */
package ca.renlerix.retail.termscondition.screen;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissTermsAction implements Function0 {
    public final MutableState $dismissed;

    public DismissTermsAction(MutableState dismissed) {
        this.$dismissed = dismissed;
    }

    @Override
    public final Object invoke() {
        this.$dismissed.setValue(false);
        return Unit.INSTANCE;
    }
}
