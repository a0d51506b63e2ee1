/*
 * Runnable that, when run, smoothly scrolls the RecyclerView it was built with back to position 0,
 * its first item; the target view cannot change after construction.
 */
package ca.renlerix.retail.rating_reviews.reviews;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public ScrollToTopRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.recyclerView.smoothScrollToPosition(0);
    }
}
