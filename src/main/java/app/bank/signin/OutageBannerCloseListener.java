/*
 * Close listener for the outage banner that does exactly what its click listener does. It logs a
 * click on the card and dispatches the same "triangle_banklogin_tap" event, so closing and tapping
 * produce identical reports.
 */
package app.bank.signin;

import analytics.benefits.TriangleTapEvent;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.retail.common.presentation.widget.OutageBannerWidget;

import com.braze.models.cards.CaptionedImageCard;

public final class OutageBannerCloseListener implements OutageBannerWidget.CloseListener {
    public final BankSignInFragment fragment;

    public final CaptionedImageCard card;

    public OutageBannerCloseListener(BankSignInFragment bankSignInFragment, CaptionedImageCard captionedImageCard) {
        this.fragment = bankSignInFragment;
        this.card = captionedImageCard;
    }

    @Override
    public final void invoke() {
        this.card.logClick();
        this.fragment.getViewModel().eventTracker.dispatch(new TriangleTapEvent("triangle_banklogin_tap"));
    }
}
