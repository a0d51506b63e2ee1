/*
 * Kotlin no-argument callback switched by kind: kind 0 returns the manager's static R result, and
 * any other kind returns a new Compose LazyListState at item index 0 and scroll offset 0, a fresh
 * instance each call.
 */
package app.inappmessage.callbacks;

import androidx.compose.foundation.lazy.LazyListState;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerListStateSupplier implements Function0 {
    public final int kind;

    public ManagerListStateSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.R();
            default:
                return new LazyListState(0, 0);
        }
    }
}
