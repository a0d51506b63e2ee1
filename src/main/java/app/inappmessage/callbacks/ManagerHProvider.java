/*
 * Wraps one of two static calls as a Kotlin Function0, chosen by the kind given to the constructor
 * and run only when invoke() is called.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerHProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerHProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects the manager's H(). Everything else, for example kind 7, selects the
        // storage call e0_2.h().
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.H();
            default:
                return com.braze.storage.e0_2.h();
        }
    }
}
