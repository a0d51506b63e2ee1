/*
 * Lets a caller defer either a manager call or a storage call behind Kotlin's Function0, with the
 * branch fixed once at construction.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerKProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerKProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 calls the manager's k(). All other values fall through to h0_2 storage, so
        // no kind makes invoke() fail by itself.
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.k();
            default:
                return com.braze.storage.h0_2.e();
        }
    }
}
