/*
 * Restart callback that runs the card selection sheet content again. It passes the column scope,
 * card map, view model and selected card captured at construction, together with adjusted change
 * flags.
 */
package app.payment2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import functions.TwoArgFunction;
import java.util.Map;
import ptp.ArrangementViewModel;

public final class CardLayoutLambda implements TwoArgFunction {
    /**
     * Holds a ColumnScope, passed as the first argument of the sheet content call.
     */
    public final ColumnScope layoutModifier;
    /**
     * Stored as Object and cast back to Map at the call; the constructor only accepts a Map, so
     * the cast holds.
     */
    public final Object cardMap;
    public final ArrangementViewModel listener;
    public final BankCardInfo cardInfo;
    public final int changedFlags;

    public CardLayoutLambda(ColumnScope layoutModifier, Map cardMap, ArrangementViewModel listener, BankCardInfo cardInfo, int changedFlags) {
        this.layoutModifier = layoutModifier;
        this.cardMap = cardMap;
        this.listener = listener;
        this.cardInfo = cardInfo;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags adjusts them for the
        // restart.
        PaymentComposables3Kt.CardSelectionSheetContent(this.layoutModifier, (Map) cardMap, this.listener, cardInfo, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
