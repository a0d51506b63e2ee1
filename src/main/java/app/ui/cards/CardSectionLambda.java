package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

/**
 * Restart lambda that redraws AmountInput with the captured view model, title and three actions.
 */
public final class CardSectionLambda implements TwoArgFunction {
    public final OneArgFunction extraAction;
    public final OneArgFunction leftAction;
    public final OneArgFunction rightAction;
    public final PtpPayNowViewModel state;
    public final String title;

    public CardSectionLambda(PtpPayNowViewModel state, String title, OneArgFunction leftAction, OneArgFunction rightAction, OneArgFunction extraAction, int i) {
        this.state = state;
        this.title = title;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.extraAction = extraAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is read and ignored. A fixed flag value goes to AmountInput
        // instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(28033);
        AmountInputKt.AmountInput(this.state, this.title, this.leftAction, this.rightAction, this.extraAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
