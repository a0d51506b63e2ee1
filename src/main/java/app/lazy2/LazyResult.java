package app.lazy2;

import androidx.compose.runtime.V_2;

import com.braze.support.d_2;

import kotlin.jvm.functions.Function0;

public final class LazyResult implements Function0 {
    // Selects which of the shared lambda bodies runs.
    public final int kind;

    public LazyResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 always yields null. Any other kind, negative included, takes the default branch.
        switch (this.kind) {
            case 0:
                {
                    // Reading the property only makes sure its facade class is initialized.
                    V_2 owner = ComposeViewModelOwnerKt.getLocalViewModelStoreOwner();
                    return null;
                }
            default:
                return d_2.a();
        }
    }
}
