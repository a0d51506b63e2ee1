/*
 * LiveData observer that turns each card list into one of three screen states. A null list shows
 * the header container and leaves the list invisible. An empty list shows the content layout
 * instead. A non-empty list shows the list and hands the cards to the adapter when needed.
 */
package card.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.inbox.list.InboxMessagesFragment;

import com.braze.models.cards.Card;

import java.util.List;

public final class CardListObserver implements Observer<List<Card>> {
    public final InboxMessagesFragment fragment;

    public CardListObserver(InboxMessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable final List<Card> cards) {
        // Error, empty and loading states are hidden before branching, so a later branch can show one
        // of them again.
        fragment.binding.contentBinding.contentBinding.rootLayout.setVisibility(View.GONE);
        fragment.binding.contentBinding.footerBinding.container.setVisibility(View.GONE);
        fragment.binding.contentBinding.headerBinding.container.setVisibility(View.GONE);

        if (cards == null) {
            fragment.binding.contentBinding.headerBinding.container.setVisibility(View.VISIBLE);
            fragment.binding.contentBinding.recyclerView.setVisibility(View.INVISIBLE);
        } else if (cards.size() > 0) {
            fragment.binding.contentBinding.recyclerView.setVisibility(View.VISIBLE);
            // The adapter is updated only when the list differs from the fragment's copy or its
            // count is out of step. Repeated emissions of an equal list therefore cause no redraw.
            if (!fragment.cards.equals(cards) || fragment.adapter.getItemCount() != fragment.cards.size()) {
                fragment.cards = cards;
                // The tracker flag limits impression logging to the first list that gets this far.
                // Later lists log none, even when they hold new cards.
                if (!fragment.tracker.impressionLogged) {
                    fragment.cards.forEach(new ImpressionLogger());
                    fragment.tracker.impressionLogged = true;
                }
                fragment.adapter.submitList(cards);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            fragment.binding.contentBinding.recyclerView.setVisibility(View.INVISIBLE);
            fragment.binding.contentBinding.contentBinding.rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
