/*
 * Click handler that dispatches a TriangleTapEvent named triangle_loyaltyhome_tap on the view
 * model's analytics bus, then logs a click on the captioned image card.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import com.braze.models.cards.CaptionedImageCard;

import analytics.benefits.TriangleTapEvent;

import kotlin.jvm.functions.Function0;

public final class LoyaltyHomeTapAction implements Function0 {
    public final TriangleDashBoardViewModel viewModel;
    public final CaptionedImageCard card;

    public LoyaltyHomeTapAction(TriangleDashBoardViewModel triangleDashBoardViewModel, CaptionedImageCard captionedImageCard) {
        this.viewModel = triangleDashBoardViewModel;
        this.card = captionedImageCard;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getAnalyticsEventBus().dispatch(new TriangleTapEvent("triangle_loyaltyhome_tap"));
        // This runs after the dispatch, so if dispatch throws, the card click is not logged.
        this.card.logClick();
        return kotlin.Unit.INSTANCE;
    }
}
