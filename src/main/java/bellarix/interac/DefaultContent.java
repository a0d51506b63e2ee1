package bellarix.interac;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Holds no state, so every call renders renderTopView with the fixed flag W0_2.a(1).
 */
public final class DefaultContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        ((Integer) p2).intValue();
        PendingPaymentComposables.renderTopView(composer, W0_2.a(1));
        return Unit.INSTANCE;
    }
}
