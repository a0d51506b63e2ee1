/*
 * Runnable whose kind picks the job: kind 0 measures a view's window position and posts a scroll
 * to it, and any other kind registers an observer on a LiveData with observeForever. The two
 * Object fields are cast differently for each kind, so callers must pass types that match the
 * kind.
 */
package app.card.observers;

import android.view.View;

import androidx.lifecycle.LiveData;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import logging.AppLogger;

import androidx.lifecycle.Observer;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MasterCardFragment masterCardFragment = (MasterCardFragment) this.first;
                View view = (View) this.second;
                // getLocationInWindow fills [x, y]; ScrollToPositionRunnable later uses only y.
                int[] iArr = new int[2];
                view.getLocationInWindow(iArr);
                AppLogger.i("child view iterating");
                AppLogger.d("view to be focus " + view);
                // Posting to the recycler view runs the scroll on a later pass of its message
                // queue, not at once.
                masterCardFragment.binding.recyclerView.post(new ScrollToPositionRunnable(masterCardFragment, iArr));
                return;
            default:
                Observer observer = (Observer) this.first;
                LiveData callback = (LiveData) this.second;
                // observeForever is not tied to a lifecycle, so the observer stays registered
                // until it is removed explicitly.
                callback.observeForever(observer);
                return;
        }
    }
}
