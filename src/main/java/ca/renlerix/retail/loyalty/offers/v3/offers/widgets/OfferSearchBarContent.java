package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.material.G3_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.x0_2;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import lambdas.ComposableLambdaFactory;

import kotlin.Unit;

public final class OfferSearchBarContent implements TwoArgFunction {
    public final OfferResult result;
    public final Function0 onDismiss;
    public final x0_2 visibleState;

    public OfferSearchBarContent(OfferResult result, Function0 onDismiss, x0_2 visibleState) {
        this.result = result;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Uses the same two-low-bit test as OfferTextContent, so changed 2 skips the content and
        // takes the else branch.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // The inner ErrorDialogContent receives the same result, onDismiss and visibleState
            // captured here. Dismissing inside it therefore acts on this same state.
            G3_2.a(K0_2.c(Modifier.i0, 0.8f), null, 0L, 0L, null, 0.0f, ComposableLambdaFactory.create(2137273801, new ErrorDialogContent(this.result, this.onDismiss, this.visibleState), composer), composer, 1572870, 62);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
