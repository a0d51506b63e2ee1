/*
 * Stateless recomposition callback that reruns PendingPaymentScreenKt.topView with the given
 * Composer and constant flags of 1; it has no fields, so every instance behaves alike.
 */
package app.payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfferTileComposable implements Function2 {

    public OfferTileComposable() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        PendingPaymentScreenKt.topView(it, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
