/*
 * Confirm handler for deleting inbox cards. With deleteSingle it dismisses the card at position
 * through the view model. Otherwise it marks every card at a selected position as dismissed, then
 * redraws the list and ends the action mode.
 */
package card.adapter;

import android.content.DialogInterface;
import android.view.ActionMode;

import ca.renlerix.retail.inbox.InboxMessagesViewModel;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;

import com.braze.models.cards.Card;

import java.util.ArrayList;
import java.util.List;

public final class DeleteCardsListener implements DialogInterface.OnClickListener {
    public final InboxMessagesFragment fragment;
    public final boolean deleteSingle;
    public final int position;

    public DeleteCardsListener(InboxMessagesFragment fragment, boolean deleteSingle, int position) {
        this.fragment = fragment;
        this.deleteSingle = deleteSingle;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (deleteSingle) {
            // When the view model's list is null no card is dismissed, but the row is still
            // reported as removed.
            if (fragment.viewModel.inboxMessages.getValue() != null) {
                fragment.viewModel.dismissCard(fragment.viewModel.inboxMessages.getValue().get(position).getId());
                fragment.viewModel.subscribeToBraze();
            }
            fragment.adapter.notifyItemRemoved(position);
            dialog.dismiss();
        } else {
            // Clearing pendingRefresh and selectedPositions first means the rebinds triggered
            // below run no reverse flip for these rows.
            fragment.pendingRefresh = false;
            fragment.selectedPositions.clear();
            List<Integer> positions = new ArrayList<>(fragment.selectedItems.size());
            for (int i = 0; i < fragment.selectedItems.size(); i++) {
                positions.add(fragment.selectedItems.keyAt(i));
            }
            // The outer loop runs once per selected position, and each pass marks all selected
            // cards and calls subscribeToBraze. For example, selections 1 and 3 give two passes,
            // each setting dismissed on the cards at indexes 1 and 3.
            for (int i = positions.size() - 1; i >= 0; i--) {
                InboxMessagesViewModel viewModel = fragment.viewModel;
                List<Card> cards = viewModel.inboxMessages.getValue();
                if (cards != null) {
                    // Mark every card at a selected position as dismissed
                    int index = 0;
                    for (Card card : cards) {
                        if (positions.contains(index)) {
                            card.setDismissed(true);
                        }
                        index++;
                    }
                }
                fragment.viewModel.subscribeToBraze();
            }
            fragment.adapter.notifyDataSetChanged();
            // The action mode may be null here, so it is finished only if present.
            ActionMode actionMode = fragment.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }
}
