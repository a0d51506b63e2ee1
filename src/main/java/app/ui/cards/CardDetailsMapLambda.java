/*
 * Restart lambda for PaymentContent. It captures every argument of one call and, when Compose
 * restarts the scope, invokes PaymentContent again with those values and this composer.
 */
package app.ui.cards;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

import java.util.Map;

/**
 * Restart lambda for PaymentContent. The PaddingValues value comes first, then the map, view model, card
 * and label.
 */
public final class CardDetailsMapLambda implements TwoArgFunction {
    public final BankCardInfo cardInfo;
    /**
     * Changed flags recorded for the first call. Keeping them lets a restart report the same
     * per-argument stability instead of treating everything as new.
     */
    public final int flags;
    /**
     * The map is kept as Object, so invoke must cast it back to Map. Anything but a Map here would
     * fail with ClassCastException on restart.
     */
    public final Object items;
    public final PaddingValues layoutModifier;
    public final String label;
    public final PtpPayNowViewModel state;

    public CardDetailsMapLambda(PaddingValues layoutModifier, Map map, PtpPayNowViewModel state, BankCardInfo cardInfo, String label, int flags) {
        this.layoutModifier = layoutModifier;
        this.items = map;
        this.state = state;
        this.cardInfo = cardInfo;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is ORed in so the restart forces PaymentContent to run, while the remaining bits
        // still describe the captured arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PtpInteracPaymentKt.PaymentContent(this.layoutModifier, (Map) this.items, this.state, this.cardInfo, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
