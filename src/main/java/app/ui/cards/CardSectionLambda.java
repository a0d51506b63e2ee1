/*
 * Restart lambda for AmountInput. It holds the view model, title and three single-argument
 * callbacks, and calls AmountInput again with them when Compose restarts that scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

public final class CardSectionLambda implements TwoArgFunction {
    /**
     * The three callbacks are passed to AmountInput in the order left, right, extra. Swapping them
     * would wire the wrong handlers.
     */
    public final Function1 extraAction;
    public final Function1 leftAction;
    public final Function1 rightAction;
    public final PtpPayNowViewModel state;
    public final String title;

    public CardSectionLambda(PtpPayNowViewModel state, String title, Function1 leftAction, Function1 rightAction, Function1 extraAction, int changed) {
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
        // Every restart uses the same fixed flags word regardless of the changed value supplied,
        // which is read and discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(28033);
        AmountInputKt.AmountInput(this.state, this.title, this.leftAction, this.rightAction, this.extraAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
