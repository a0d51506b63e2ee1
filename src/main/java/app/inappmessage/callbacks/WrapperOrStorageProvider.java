/*
 * Lets a caller hold either a view-wrapper call or a storage call as a Kotlin Function0, fixed by
 * the kind passed at construction.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperOrStorageProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperOrStorageProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 calls DefaultInAppMessageViewWrapper.s(). The default branch sends every
        // other kind, such as 1 or -1, to q_2.d().
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.s();
            default:
                return com.braze.storage.q_2.d();
        }
    }
}
