/*
 * Handles a click by first dispatching a TriangleTapEvent named trianglebankhome_tap on the view
 * model's event bus, then logging the click on the captioned image card, and returns Unit.
 */
package ca.renlerix.bank.dashboard.home;

import analytics.benefits.TriangleTapEvent;
import com.braze.models.cards.CaptionedImageCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogClickAction implements Function0 {

    public final BankDashBoardViewModel viewModel;

    public final CaptionedImageCard card;


    public LogClickAction(BankDashBoardViewModel viewModel, CaptionedImageCard card) {
        this.viewModel = viewModel;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getAnalyticsEventBus().dispatch(new TriangleTapEvent("trianglebankhome_tap"));
        this.card.logClick();
        return Unit.INSTANCE;
    }
}
