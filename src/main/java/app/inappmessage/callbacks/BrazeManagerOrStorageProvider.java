/*
 * Wraps either a manager call or a storage call as a Kotlin Function0. The choice is fixed when
 * the object is built, and the call runs only on invoke().
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class BrazeManagerOrStorageProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public BrazeManagerOrStorageProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 reaches BrazeInAppMessageManager.d(). The default branch catches every other
        // kind, so a kind of 2 behaves exactly like 1.
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.d();
            default:
                return com.braze.storage.e0_2.Q();
        }
    }
}
