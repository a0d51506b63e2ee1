/*
 * Kotlin no-argument callback switched by kind: kind 0 passes the target, cast to a user change
 * event, to the manager's static A; kind 1 casts it to the card activation fragment, moves that to
 * its next step and returns Unit; any other kind passes it as a String to p_2's static b. The
 * target's type must match the kind or the cast throws ClassCastException.
 */
package app.inappmessage.callbacks;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class UserChangeSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public UserChangeSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.A((BrazeUserChangeEvent) this.target);
            case 1:
                ((BankCardActivationFragment) this.target).navigateToNextStep();
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.p_2.b((String) this.target);
        }
    }
}
