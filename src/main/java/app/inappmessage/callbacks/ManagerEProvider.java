package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerEProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerEProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.e0();
            // Kind 1 has no side effect and returns kotlin.Unit.INSTANCE. Any other nonzero kind reaches e0_2
            // storage.
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.e0_2.P();
        }
    }
}
