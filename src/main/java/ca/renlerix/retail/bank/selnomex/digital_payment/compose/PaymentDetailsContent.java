/*
 * Re-invokes InteracTermsWebScreenKt.TermsScaffold with the stored map, on the composer passed as
 * the first argument.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

public final class PaymentDetailsContent implements kotlin.jvm.functions.Function2 {
    public final Map data;

    public PaymentDetailsContent(Map map, int changed) {
        this.data = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A null second argument fails at the getClass call above; the flags handed on are built
        // from 1.
        InteracTermsWebScreenKt.TermsScaffold(this.data, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
