/*
 * Defers a view-wrapper call or a storage call behind Kotlin's Function0, running the chosen one
 * each time invoke() is called.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperPProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperPProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls the wrapper's p(). All other kinds share the default branch and call
        // r_2.i().
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.p();
            default:
                return com.braze.storage.r_2.i();
        }
    }
}
