/*
 * Forwards a held map, Interac payment data and view model to PaymentComposables3Kt.PaymentSection
 * with the supplied composer, in that argument order. The stored changed flags are passed after
 * their low bit is set.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ptp.ArrangementViewModel;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class PtpInteracMapComposable implements TwoArgFunction {
    public final Object map;
    public final PtpInteracPaymentData payment;
    public final ArrangementViewModel state;
    public final int changed;


    public PtpInteracMapComposable(Map map, PtpInteracPaymentData payment, ArrangementViewModel state, int changed) {
        this.map = map;
        this.payment = payment;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // For example, a stored changed of 0 is passed to updateChangedFlags as 1. The incoming
        // Integer is only null-checked through getClass.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Map map = (Map) this.map;
        PtpInteracPaymentData payment = this.payment;
        ArrangementViewModel state = this.state;
        PaymentComposables3Kt.PaymentSection(map, payment, state, composer, updatedChanged);


        return Unit.INSTANCE;
    }


}
