/*
 * Picks among three zero-argument producers by kind and hands the chosen result back through
 * Kotlin's Function0 when invoke() runs.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerBProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerBProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.B();
            // Kind 1 builds a new S_2 on each call, so two invocations never return the same
            // instance. Kinds other than 0 and 1, negatives included, go to the storage call.
            case 1:
                return new androidx.compose.foundation.layout.S_2(0);
            default:
                return com.braze.storage.e0_2.b();
        }
    }
}
