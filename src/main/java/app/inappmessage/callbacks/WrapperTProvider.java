package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperTProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperTProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.t();
            // Every nonzero kind returns kotlin.Unit.INSTANCE with no side effect. Only kind 0 calls the
            // wrapper.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
