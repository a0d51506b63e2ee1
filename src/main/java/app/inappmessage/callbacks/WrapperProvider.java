/*
 * Wraps one of two static calls as a Kotlin Function0. The choice is made by the kind stored once
 * in the constructor.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 reaches DefaultInAppMessageViewWrapper.a(). Every other int falls to the default
        // branch and reaches r_2.h().
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.a();
            default:
                return com.braze.storage.r_2.h();
        }
    }
}
