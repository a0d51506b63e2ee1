/*
 * Behaves like OfferFilterBarContent: each invoke calls OfferDialogWidget.showDialog with the
 * captured result, onDismiss and defaultsMask on the given composer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferFilterContent implements TwoArgFunction {
    public final OfferResult result;
    public final Function0 onDismiss;
    public final int defaultsMask;

    public OfferFilterContent(OfferResult result, Function0 onDismiss, int changed, int defaultsMask) {
        this.result = result;
        this.onDismiss = onDismiss;
        this.defaultsMask = defaultsMask;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Sends updateChangedFlags(7) regardless of changedArg or the constructor's discarded
        // changed value. The defaultsMask passes through unchanged, so the callee sees the same
        // mask as on the first call.
        OfferDialogWidget.showDialog(this.result, this.onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7), this.defaultsMask);
        return Unit.INSTANCE;
    }
}
