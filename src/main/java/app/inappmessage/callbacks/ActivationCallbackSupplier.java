/*
 * Kotlin no-argument callback switched by a kind fixed at construction: kind 0 casts the target to
 * an IInAppMessage and returns the manager's static X result; any other kind casts it to the card
 * activation fragment, moves that to its next step and returns Unit. A target of the wrong type
 * throws ClassCastException.
 */
package app.inappmessage.callbacks;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ActivationCallbackSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ActivationCallbackSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.X((IInAppMessage) this.target);
            default:
                ((BankCardActivationFragment) this.target).navigateToNextStep();
                return kotlin.Unit.INSTANCE;
        }
    }
}
