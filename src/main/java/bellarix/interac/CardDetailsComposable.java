/*
 * Compose lambda that renders the screen content from padding values, a details map, a view model
 * and card info. It reuses the changed flags captured when the lambda was built.
 */
package bellarix.interac;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import java.util.Map;

import app.interac.payment.InteracPaymentViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class CardDetailsComposable implements TwoArgFunction {
    public final androidx.compose.foundation.layout.PaddingValues padding;
    /**
     * The map is held as Object and cast back to Map when invoked, so whatever the constructor
     * received is passed through unchanged.
     */
    public final Object details;
    public final InteracPaymentViewModel state;
    public final BankCardInfo cardInfo;
    public final int changed;
    public CardDetailsComposable(androidx.compose.foundation.layout.PaddingValues padding, Map details, InteracPaymentViewModel state, BankCardInfo cardInfo,
            int changed) {
        this.padding = padding;
        this.details = details;
        this.state = state;
        this.cardInfo = cardInfo;
        this.changed = changed;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // The captured flags have bit 1 set before they are recomputed; for example, 0 becomes 1.
        // The paramInt argument is ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        InteracScreen.InteracScreenContent(this.padding, (Map) details, state, cardInfo, (Composer) paramComposer, i);
        return Unit.INSTANCE;
    }
}
