package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerMProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerMProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.M();
            // Kind 1 does no work and returns kotlin.Unit.INSTANCE. Every kind beyond 0 and 1 reaches h0_2
            // storage.
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.h0_2.f();
        }
    }
}
