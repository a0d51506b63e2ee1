/*
 * Reacts to the outage banner widget's CloseListener callback by reporting a tap. It sends an
 * OUTAGE_BANNER_TAP analytics event through the fragment's event bus, then logs a click on the
 * Braze captioned image card it was given.
 */
package app.signin.ui;

import analytics.events2.AnalyticsEventName;
import ca.renlerix.retail.analytics.event.dratabex.OutageBannerEvent;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import ca.renlerix.retail.common.presentation.widget.OutageBannerWidget;

import com.braze.models.cards.CaptionedImageCard;

public final class OutageBannerTapListener implements OutageBannerWidget.CloseListener {

    public final SignInFragment fragment;
    public final CaptionedImageCard card;

    public OutageBannerTapListener(SignInFragment signInFragment, CaptionedImageCard captionedImageCard) {
        this.fragment = signInFragment;
        this.card = captionedImageCard;
    }

    @Override // ca.renlerix.retail.common.presentation.widget.OutageBannerWidget.CloseListener
    public final void invoke() {
        // The analytics event goes out first, so an exception from the bus would keep the card
        // click from being logged.
        this.fragment.getAnalyticsEventBus().dispatch(new OutageBannerEvent(AnalyticsEventName.OUTAGE_BANNER_TAP.getAnalyticsName()));
        this.card.logClick();
    }
}
