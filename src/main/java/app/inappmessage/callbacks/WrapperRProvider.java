/*
 * Holds a kind and returns, on invoke(), the result of either a view-wrapper call or a storage
 * call through Kotlin's Function0.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperRProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperRProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 calls the wrapper's r(). Any other kind, for instance 3, goes to s_2.e().
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.r();
            default:
                return com.braze.storage.s_2.e();
        }
    }
}
