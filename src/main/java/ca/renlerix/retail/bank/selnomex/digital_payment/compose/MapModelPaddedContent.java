/*
 * Re-invokes MakePaymentContentKt.makePaymentBody with the stored map, view model and padding, on
 * the composer passed first. All four values are captured once in the constructor, so every rerun
 * draws the body with the same inputs.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.makepayment.MakePaymentViewModel;

import java.util.Map;

public final class MapModelPaddedContent implements kotlin.jvm.functions.Function2 {
    public final Object data;
    public final MakePaymentViewModel viewModel;
    public final PaddingValues padding;
    public final int changed;

    public MapModelPaddedContent(Map map, MakePaymentViewModel makePaymentViewModel, PaddingValues padding, int changed) {
        this.data = map;
        this.viewModel = makePaymentViewModel;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Adding the lowest bit to the saved flags before updateChangedFlags marks the call as
        // forced, so Compose does not skip it.
        MakePaymentContentKt.makePaymentBody((Map) this.data, this.viewModel, this.padding, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
