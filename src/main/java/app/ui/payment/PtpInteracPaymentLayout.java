/*
 * Stores the inputs of one ReviewScaffoldContent call and replays them on invoke, ignoring the
 * number it receives.
 */
package app.ui.payment;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;

import java.util.Map;

import kotlin.Unit;


/**
 * Restart lambda that calls ReviewScaffoldContent again with the map, column modifier and data
 * captured on the first call.
 */
public final class PtpInteracPaymentLayout implements kotlin.jvm.functions.Function2 {

    public final PtpInteracPaymentData paymentData;
    public final Object paymentMap;
    /**
     * Holds the PaddingValues given as columnModifier; it is forwarded unchanged as the second
     * argument.
     */
    public final PaddingValues layoutModifier;
    /**
     * Raw flags from the original call; the lowest bit is set on each replay.
     */
    public final int changedFlags;

    public PtpInteracPaymentLayout(Map map, PaddingValues columnModifier, PtpInteracPaymentData data, int changedFlags) {
        this.paymentMap = map;
        this.layoutModifier = columnModifier;
        this.paymentData = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // With changedFlags 6 the value passed to updateChangedFlags is 7. Setting bit 0 on an
        // already-set value changes nothing, so repeated replays send the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ReviewPaymentUiKt.ReviewScaffoldContent((Map) paymentMap, layoutModifier, paymentData, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
