/*
 * Click listener for the outage banner: it logs the click on the content card and dispatches a
 * triangle tap event named "triangle_banklogin_tap" through the view model's event tracker.
 */
package app.bank.signin;

import android.view.View;

import analytics.benefits.TriangleTapEvent;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

import com.braze.models.cards.CaptionedImageCard;

public final class OutageBannerClickListener implements View.OnClickListener {
    public final BankSignInFragment fragment;

    public final CaptionedImageCard card;

    public OutageBannerClickListener(BankSignInFragment bankSignInFragment, CaptionedImageCard captionedImageCard) {
        this.fragment = bankSignInFragment;
        this.card = captionedImageCard;
    }

    @Override
    public final void onClick(View view) {
        this.card.logClick();
        this.fragment.getViewModel().eventTracker.dispatch(new TriangleTapEvent("triangle_banklogin_tap"));
    }
}
