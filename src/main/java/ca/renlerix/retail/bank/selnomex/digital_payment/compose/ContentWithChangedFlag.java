/*
 * Re-invokes InteracScreenKt.InteracFooter with the stored click callback; the composer comes from
 * the first argument and the second argument is ignored.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

public final class ContentWithChangedFlag implements kotlin.jvm.functions.Function2 {
    public final Function0 onClick;
    public final int changed;

    public ContentWithChangedFlag(int changed, Function0 onClick) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The saved flags gain the lowest bit, which Compose treats as a forced call, before
        // passing through updateChangedFlags.
        InteracScreenKt.InteracFooter(this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
