/*
 * Task that, while the fragment's scrollTargetPending flag is set, passes the item views of list
 * rows 1 and 2 to findAndClickTarget.
 */
package app.card.observers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class ReapplyViewHoldersRunnable implements Runnable {
    public final MasterCardFragment fragment;

    public ReapplyViewHoldersRunnable(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MasterCardFragment masterCardFragment = this.fragment;
        if (masterCardFragment.scrollTargetPending) {
            // Position 1 is tried first. A row that is not currently laid out yields null, and
            // then row 2 is not searched either.
            RecyclerView.ViewHolder findViewHolderForAdapterPosition = masterCardFragment.binding.recyclerView.findViewHolderForAdapterPosition(1);
            // The third row is only searched when the second row has no target.
            if (findViewHolderForAdapterPosition != null && !masterCardFragment.findAndClickTarget((ViewGroup) findViewHolderForAdapterPosition.itemView)) {
                RecyclerView.ViewHolder findViewHolderForAdapterPosition2 = masterCardFragment.binding.recyclerView.findViewHolderForAdapterPosition(2);
                if (findViewHolderForAdapterPosition2 != null) {
                    masterCardFragment.findAndClickTarget((ViewGroup) findViewHolderForAdapterPosition2.itemView);
                }
            }
        }
    }
}
