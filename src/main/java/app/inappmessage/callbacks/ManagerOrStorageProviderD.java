/*
 * Defers a manager call or a storage call behind Kotlin's Function0. Which one runs depends only
 * on the kind stored at construction.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerOrStorageProviderD implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerOrStorageProviderD(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs the manager's D(). Every other kind runs e0_2.R(), so kinds 1 and 99 give
        // the same path.
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.D();
            default:
                return com.braze.storage.e0_2.R();
        }
    }
}
