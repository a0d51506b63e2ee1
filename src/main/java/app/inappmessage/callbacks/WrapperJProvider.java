package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperJProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperJProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.j();
            case 1:
                // Kind 1 does no work and returns the same kotlin.Unit.INSTANCE every call. Kinds above 1
                // reach storage.
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.r_2.j();
        }
    }
}
