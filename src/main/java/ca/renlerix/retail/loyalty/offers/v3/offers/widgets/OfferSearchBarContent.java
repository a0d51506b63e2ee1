/*
 * Draws an OffersJavaCompose.surface that holds an ErrorDialogContent built from the captured
 * result, dismiss callback and visibility state. It checks the skip flags itself before drawing.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OfferSearchBarContent implements TwoArgFunction {
    public final OfferResult result;
    public final Function0 onDismiss;
    public final MutableState visibleState;

    public OfferSearchBarContent(OfferResult result, Function0 onDismiss, MutableState visibleState) {
        this.result = result;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Draws unless the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 while skipping jumps to the group end, but changed 3, or 2 while not
        // skipping, draws.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // fillMaxWidth with 0.8f takes 80 percent of the available width, for example 320 of
            // 400 dp. The nested lambda uses a fixed key, so its group keeps the same identity
            // across recompositions.
            OffersJavaCompose.surface(SizeKt.fillMaxWidth(Modifier.Companion, 0.8f), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 2137273801, true, new ErrorDialogContent(this.result, this.onDismiss, this.visibleState)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
