/*
 * Restart lambda that calls ReviewPaymentUiKt.keyValueRow again with the message, title, error
 * flag and changed flags captured at construction.
 */
package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import kotlin.Unit;

public final class StatusBannerContent implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final String message;
    public final String title;
    public final boolean isError;

    /**
     * The constructor takes flags, message, error flag, title, while keyValueRow takes message,
     * title, error flag. Both strings share a type, so swapping them compiles silently.
     */
    public StatusBannerContent(int changedFlags, String message, boolean isError, String title) {
        this.message = message;
        this.title = title;
        this.isError = isError;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // Bit 0 is forced on, so stored flags 0 become 1 and 6 become 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewPaymentUiKt.keyValueRow(this.message, this.title, this.isError, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
