/*
 * Applies the base controller to work that needs an unmetered network, judging a NetworkState from
 * its tracker.
 */
package app.constraints;

import work.NetworkType;

import app.workdb.WorkSpec;

import workconstraints.NetworkState;

import android.os.Build;

import androidx.annotation.NonNull;

public final class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(trackers.ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        NetworkType requiredNetworkType = workSpec.constraints.requiredNetworkType;
        // TEMPORARILY_UNMETERED counts only on API level 30 or higher; on older levels such specs
        // are not tracked here.
        return requiredNetworkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isMet(@NonNull Object t11) {
        NetworkState networkState = ((NetworkState) t11);
        // Here metered being true blocks the work, so a connected metered network returns true.
        return !networkState.connected || networkState.metered;
    }
}
