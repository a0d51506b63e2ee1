/*
 * Holds a kind and, on invoke(), returns the result of either a manager call or a storage call,
 * wrapped as a Kotlin Function0.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerOrStorageProviderK implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerOrStorageProviderK(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 picks BrazeInAppMessageManager.K(). The default branch sends every other kind to
        // e0_2.O().
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.K();
            default:
                return com.braze.storage.e0_2.O();
        }
    }
}
