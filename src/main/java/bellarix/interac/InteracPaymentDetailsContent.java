/*
 * Replays a ReviewPaymentComposables.ReviewPaymentContent call with the captured map, padding and
 * payment data when Compose invokes it, deriving its flags from the changed value stored at
 * construction.
 */
package bellarix.interac;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class InteracPaymentDetailsContent implements TwoArgFunction {
    public final Object paymentMap;
    /**
     * Forwarded unchanged as the review content's PaddingValues.
     */
    public final PaddingValues padding;
    public final InteracPaymentData paymentData;
    /**
     * Fixed at construction and reused on every call; for example changed = 4 is passed as
     * updateChangedFlags(5).
     */
    public final int changed;

    public InteracPaymentDetailsContent(Map map, PaddingValues paddingValues, InteracPaymentData interacPaymentData, int changed) {
        this.paymentMap = map;
        this.padding = paddingValues;
        this.paymentData = interacPaymentData;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The incoming flags must be an Integer but are not consulted, and there is no skip
        // branch.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // paymentMap must be a Map at call time. changed = 0 and changed = 1 both pass RecomposeScopeImplKt.updateChangedFlags(1).
        ReviewPaymentComposables.INSTANCE.ReviewPaymentContent((Map) this.paymentMap, this.padding, this.paymentData, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
