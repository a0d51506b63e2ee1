/*
 * Defers either a view-wrapper call or a storage call behind Kotlin's Function0, with the branch
 * chosen by the constructor's kind.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperBProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperBProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls DefaultInAppMessageViewWrapper.b(). Any other value, positive or negative,
        // calls v_2.a() instead.
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.b();
            default:
                return com.braze.storage.v_2.a();
        }
    }
}
