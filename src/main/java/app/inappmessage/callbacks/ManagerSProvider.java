package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerSProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerSProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.s();
            // Kind 1 returns kotlin.Unit.INSTANCE without calling anything. Kinds other than 0 and 1 reach
            // g0_2 storage.
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.g0_2.a();
        }
    }
}
