/*
 * Kotlin no-argument callback switched by the kind set at construction: kind 0 returns the
 * manager's static y result, and any other kind returns h0_2's static i result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerLayoutSupplier implements Function0 {
    public final int kind;

    public ManagerLayoutSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.y();
            default:
                return com.braze.storage.h0_2.i();
        }
    }
}
