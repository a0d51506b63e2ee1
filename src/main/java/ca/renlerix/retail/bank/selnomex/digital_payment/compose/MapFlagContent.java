/*
 * Re-invokes MakePaymentContentKtKt.BankTransferSection with the stored map, on the composer
 * passed as the first argument.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

public final class MapFlagContent implements kotlin.jvm.functions.Function2 {
    public final Object data;
    public final int changed;

    public MapFlagContent(Map map, int changed) {
        this.data = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The saved changed flags, with the lowest bit added, go through updateChangedFlags; a
        // null second argument fails at the getClass call.
        MakePaymentContentKtKt.BankTransferSection((Map) this.data, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
