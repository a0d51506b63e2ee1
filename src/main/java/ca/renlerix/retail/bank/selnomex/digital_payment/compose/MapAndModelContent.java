/*
 * Re-invokes MakePaymentContentKt.makePaymentScreen with the stored map and view model, on the
 * composer passed as the first argument.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.makepayment.MakePaymentViewModel;

import java.util.Map;

public final class MapAndModelContent implements kotlin.jvm.functions.Function2 {
    public final Object data;
    public final MakePaymentViewModel viewModel;

    public MapAndModelContent(Map map, MakePaymentViewModel makePaymentViewModel, int changed) {
        this.data = map;
        this.viewModel = makePaymentViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A null second argument makes the getClass call above throw; otherwise its value is not
        // read, and the flags handed on are built from 1.
        MakePaymentContentKt.makePaymentScreen((Map) this.data, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
