/*
 * On a true flag, schedules the fragment's handleNavigationFlags to run 500 ms later; a false flag
 * does nothing.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Handler;

import kotlin.Unit;
import functions.OneArgFunction;

public final class DelayedRefreshHandler implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public DelayedRefreshHandler(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        boolean shouldRefresh = (boolean) o;
        if (shouldRefresh) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread; the posted callback holds the fragment
            // until it fires.
            Handler handler = new Handler();

            handler.postDelayed(() -> fragment.handleNavigationFlags(), 500L);
        }

        return Unit.INSTANCE;
    }


}
