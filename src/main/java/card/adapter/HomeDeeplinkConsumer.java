package card.adapter;

import navstack.BackStackEntryHolder;

import com.braze.models.cards.Card;

import java.util.function.Consumer;

/**
 * Run over the back stack: on entries labelled "home", saves the card URL with the
 * "IN_APP_DEEPLINK" marker in saved state.
 */
public final class HomeDeeplinkConsumer implements Consumer<BackStackEntryHolder> {
    public final Card card;

    public HomeDeeplinkConsumer(Card t) {
        card = t;
    }

    @Override
    public final void accept(BackStackEntryHolder backStackEntryHolder) {
        if (backStackEntryHolder.destination.label != null && backStackEntryHolder.destination.label.equals("home")) {
            backStackEntryHolder.savedState().put(card.getUrl(), "IN_APP_DEEPLINK");
        }
    }
}
