/*
 * Lets a caller hold a Braze manager call or a storage call as a Kotlin Function0 and run it later
 * through invoke().
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerGProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public ManagerGProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 goes to the manager. Any other int, including values the caller never meant to
        // use, reaches g0_2 storage.
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.G();
            default:
                return com.braze.storage.g0_2.b();
        }
    }
}
