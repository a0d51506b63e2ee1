/*
 * Function0 that, on invoke, looks up the top banner click action in the held map and calls it for
 * the held Braze card.
 */
package ca.renlerix.bank.dashboard.home;

import com.braze.models.cards.Card;

import java.util.Map;

import functions.OneArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the top banner click action, if one is registered, for the given card.
 */
public final class BannerClickAction implements Function0 {

    public final Object actions;
    public final Card card;

    public BannerClickAction(Card card, Map actions) {
        this.actions = actions;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // A missing key or null value runs nothing; a value that is not a OneArgFunction throws
        // ClassCastException.
        OneArgFunction action = (OneArgFunction) ((Map) actions).get("bank_dashboard_top_banner_click_action");
        if (action != null) {
            action.invoke(new Object[]{card});
        }
        return Unit.INSTANCE;
    }
}
