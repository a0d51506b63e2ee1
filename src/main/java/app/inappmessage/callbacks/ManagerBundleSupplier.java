/*
 * Kotlin no-argument callback switched by the kind set at construction: kind 0 returns the
 * manager's static z result, and any other kind returns b_2's static b result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerBundleSupplier implements Function0 {
    public final int kind;

    public ManagerBundleSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.z();
            default:
                return com.braze.storage.b_2.b();
        }
    }
}
