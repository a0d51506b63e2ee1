/*
 * Click handler that looks up the top banner action in the captured map and calls it with the
 * card.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import com.braze.models.cards.Card;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class StaticBannerClickAction implements Function0 {
    public final Object actions;
    public final Card card;

    public StaticBannerClickAction(Card card, Map map) {
        this.actions = map;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // A missing key yields null and the click does nothing; a value that is not a Function1
        // throws ClassCastException here.
        kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) ((Map) this.actions).get("triangle_dashboard_top_banner_click_action");
        if (action != null) {
            // The card is passed wrapped in a one-element Object array.
            action.invoke(new Object[]{this.card});
        }
        return kotlin.Unit.INSTANCE;
    }
}
