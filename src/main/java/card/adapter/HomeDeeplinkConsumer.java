/*
 * Back-stack visitor that, for an entry whose destination label is "home", stores the card's URL
 * in that entry's SavedStateHandle under IN_APP_DEEPLINK. Other entries are left untouched.
 */
package card.adapter;

import androidx.navigation.NavBackStackEntry;

import com.braze.models.cards.Card;

import java.util.function.Consumer;

public final class HomeDeeplinkConsumer implements Consumer<NavBackStackEntry> {
    public final Card card;

    public HomeDeeplinkConsumer(Card t) {
        card = t;
    }

    @Override
    public final void accept(NavBackStackEntry backStackEntryHolder) {
        if (backStackEntryHolder.getDestination().getLabel() != null && backStackEntryHolder.getDestination().getLabel().equals("home")) {
            backStackEntryHolder.getSavedStateHandle().set("IN_APP_DEEPLINK", card.getUrl());
        }
    }
}
