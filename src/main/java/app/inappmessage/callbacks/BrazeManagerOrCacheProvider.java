/*
 * Defers one of two static Braze calls behind Kotlin's Function0, so nothing runs until invoke()
 * is called, and the callee's result comes back as a plain Object.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class BrazeManagerOrCacheProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public BrazeManagerOrCacheProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 calls the manager. Every other value, such as 1 or -3, falls to the default
        // branch and calls the storage class.
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.V();
            default:
                return com.braze.storage.q_2.a();
        }
    }
}
