/*
 * Re-invokes InteracTermsWebScreenKt.TermsColumn with the stored padding and the saved changed
 * flags.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaddedContent implements kotlin.jvm.functions.Function2 {
    public final PaddingValues padding;
    public final int changed;

    public PaddedContent(PaddingValues padding, int changed) {
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The intValue call above only requires the second argument to be a non-null Integer; the
        // flags passed on are the stored ones with the lowest bit set.
        InteracTermsWebScreenKt.TermsColumn(this.padding, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
