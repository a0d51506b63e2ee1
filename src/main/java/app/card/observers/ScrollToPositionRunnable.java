/*
 * Scrolls the fragment's outer scroll view to a vertical position made from a captured window
 * location plus the recycler view's offset, minus 165 dp.
 */
package app.card.observers;

import android.content.res.Resources;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import logging.AppLogger;

public final class ScrollToPositionRunnable implements Runnable {
    public final MasterCardFragment fragment;
    public final int[] location;

    public ScrollToPositionRunnable(MasterCardFragment fragment, int[] iArr) {
        this.fragment = fragment;
        this.location = iArr;
    }

    @Override
    public final void run() {
        MasterCardFragment masterCardFragment = this.fragment;
        // The 165 dp margin is converted to pixels with the system display density. Example:
        // location y 900, recycler y 200 and density 2.0 give 900 + 200 - 330 = 770.
        float y = (this.location[1] + masterCardFragment.binding.recyclerView.getY()) - ((int) (165 * Resources.getSystem().getDisplayMetrics().density));
        AppLogger.i("child view iterating");
        AppLogger.d("scrolling at position " + y);
        // The float is truncated to an int, and only the vertical scroll changes.
        masterCardFragment.binding.scrollView.scrollTo(0, (int) y);
    }
}
