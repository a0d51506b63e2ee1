package bellarix.interac;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import app.interac.payment.InteracPaymentViewModel;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Renders InteracScreen.RestrictedBanner for the held view model, passing the captured changed
 * value with its lowest bit set.
 */
public final class PaymentStepContent implements TwoArgFunction {
    public final InteracPaymentViewModel state;
    public final int changed;

    public PaymentStepContent(InteracPaymentViewModel interacPaymentViewModel, int changed) {
        this.state = interacPaymentViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        ((Integer) p2).intValue();
        // With changed = 4 the flag argument becomes W0_2.a(5).
        InteracScreen.RestrictedBanner(this.state, composer, W0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
