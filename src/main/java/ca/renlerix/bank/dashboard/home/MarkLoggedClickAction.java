/*
 * Handles a click by setting the shared MutableState to true, logging the click on the captioned
 * image card and setting cardClicked on the view model's CTT user settings, in that order, then
 * returns Unit.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.MutableState;
import com.braze.models.cards.CaptionedImageCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkLoggedClickAction implements Function0 {

    public final MutableState state;

    public final CaptionedImageCard card;

    public final BankDashBoardViewModel viewModel;


    public MarkLoggedClickAction(MutableState state,
                                 CaptionedImageCard card,
                                 BankDashBoardViewModel viewModel) {
        this.state = state;
        this.card = card;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Writing the MutableState lets composables that read it recompose with the new value.
        this.state.setValue(Boolean.TRUE);
        this.card.logClick();
        this.viewModel.getCttUserSettings().cardClicked = true;
        return Unit.INSTANCE;
    }
}
