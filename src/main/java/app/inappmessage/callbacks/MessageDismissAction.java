package app.inappmessage.callbacks;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class MessageDismissAction implements Function0 {
    // selects which branch invoke() runs
    public final int kind;
    public final Object captured;

    public MessageDismissAction(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.E((IInAppMessage) this.captured);
            // Any nonzero kind treats captured as the fragment, so another type throws
            // ClassCastException. The call's result is dropped and kotlin.Unit.INSTANCE returned.
            default:
                ((BankCardActivationFragment) this.captured).onCallbackInvoked();
                return kotlin.Unit.INSTANCE;
        }
    }
}
