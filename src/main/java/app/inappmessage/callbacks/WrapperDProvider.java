package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperDProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperDProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.d();
            // Any kind except 0 returns kotlin.Unit.INSTANCE and performs no call at all.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
