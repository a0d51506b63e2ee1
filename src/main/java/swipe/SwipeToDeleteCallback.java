package swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.inbox.list.InboxMessagesFragment;

/**
 * Swipe handling of the inbox list: rows swipe in swipeDirection only (no drag), and a swiped row
 * asks the fragment to confirm the delete of that one message.
 */
public final class SwipeToDeleteCallback extends ItemTouchHelper.Callback {
    public int swipeDirection;
    public InboxMessagesFragment fragment;

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, swipeDirection);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        fragment.showDeleteConfirmation(viewHolder.getAdapterPosition(), true);
    }
}
