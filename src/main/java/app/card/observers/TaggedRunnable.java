package app.card.observers;

import android.view.View;

import androidx.camera.core.impl.j0_2;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import logging.AppLogger;

import observation.Observer;

/**
 * kind selects the action. With 0, it scrolls the fragment in first to the view in second. With
 * any other value, it passes the observer in first to the callback in second.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MasterCardFragment masterCardFragment = (MasterCardFragment) this.first;
                View view = (View) this.second;
                // Window coordinates are read now. The scroll itself is posted to the list, so it
                // runs after pending layout.
                int[] iArr = new int[2];
                view.getLocationInWindow(iArr);
                AppLogger.LoggerInstance.info("child view iterating");
                AppLogger.LoggerInstance.debug("view to be focus " + view);
                masterCardFragment.binding.transactionList.post(new ScrollToPositionRunnable(masterCardFragment, iArr));
                return;
            default:
                Observer observer = (Observer) this.first;
                j0_2.a_2 callback = (j0_2.a_2) this.second;
                callback.a(observer);
                return;
        }
    }
}
