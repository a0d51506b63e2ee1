/*
 * Chooses by kind among a view-wrapper call, a new Compose grid state and a storage call,
 * producing the value only when invoke() runs.
 */
package app.inappmessage.callbacks;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperNProvider implements Function0 {
    // selects which branch invoke() runs
    public final int kind;

    public WrapperNProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.n();
            // Each kind-1 call creates a separate LazyGridState starting at item 0 with scroll
            // offset 0, so callers never share scroll position. Kinds other than 0 and 1 reach
            // storage.
            case 1:
                return new LazyGridState(0, 0);
            default:
                return com.braze.storage.s_2.d();
        }
    }
}
