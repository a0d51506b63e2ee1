/*
 * Kotlin no-argument callback switched by kind: kind 0 passes the target as a String to the
 * manager's static Y, kind 1 passes it to p_2's static m, and any other kind casts it to the card
 * activation fragment, moves that to its next step and returns Unit. A target whose type does not
 * match the kind throws ClassCastException.
 */
package app.inappmessage.callbacks;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class MessageIdSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MessageIdSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.Y((String) this.target);
            case 1:
                return com.braze.storage.p_2.m((String) this.target);
            default:
                ((BankCardActivationFragment) this.target).navigateToNextStep();
                return kotlin.Unit.INSTANCE;
        }
    }
}
