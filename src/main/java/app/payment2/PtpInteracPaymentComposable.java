/*
 * Draws PtpInteracPaymentScreensKt.PtpInteracPaymentLayout from a held map, padding values and
 * payment data, using the given composer and the stored changed flags with the low bit set.
 */
package app.payment2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class PtpInteracPaymentComposable implements TwoArgFunction {
    public final int changed;
    public final Object data;
    public final PaddingValues modifier;
    public final PtpInteracPaymentData payment;


    /**
     * The padding values are kept in a field named modifier and become the layout's second
     * argument.
     */
    public PtpInteracPaymentComposable(Map data, PaddingValues modifier, PtpInteracPaymentData payment, int changed) {
        this.data = data;
        this.modifier = modifier;
        this.payment = payment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // A stored changed of 8 becomes 9 after the OR with 1, and no skip test is made before the
        // layout is drawn.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaddingValues modifier = this.modifier;
        Map data = (Map) this.data;
        PtpInteracPaymentData payment = this.payment;
        PtpInteracPaymentScreensKt.PtpInteracPaymentLayout(data, modifier, payment, composer, updatedChanged);
        return Unit.INSTANCE;
    }

}
