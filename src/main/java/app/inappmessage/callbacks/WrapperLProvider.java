package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperLProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperLProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.l();
            // Kind 1 runs nothing and returns kotlin.Unit.INSTANCE. Every kind other than 0 or 1 reaches s_2
            // storage.
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.s_2.b();
        }
    }
}
