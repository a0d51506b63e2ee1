/*
 * Re-invokes MakePaymentContentKtKt.InteracTransferRow with the stored map and view model on the
 * composer passed first; the second argument only has to be a non-null Integer.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.makepayment.MakePaymentViewModel;

import java.util.Map;

public final class MapModelFlagContent implements kotlin.jvm.functions.Function2 {
    public final Object data;
    public final MakePaymentViewModel viewModel;
    public final int changed;

    public MapModelFlagContent(Map map, MakePaymentViewModel makePaymentViewModel, int changed) {
        this.data = map;
        this.viewModel = makePaymentViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored flags, with the lowest bit set, pass through updateChangedFlags, as in the
        // other content wrappers of this package.
        MakePaymentContentKtKt.InteracTransferRow((Map) this.data, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
