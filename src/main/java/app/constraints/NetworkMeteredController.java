/*
 * Applies the base controller to work that needs NetworkType.METERED, judging a NetworkState from
 * its tracker.
 */
package app.constraints;

import work.Logger;
import work.NetworkType;

import app.workdb.WorkSpec;

import workconstraints.NetworkState;

import androidx.annotation.NonNull;

public final class NetworkMeteredController extends ConstraintController {

    static {
        Logger.tag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(trackers.ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isMet(@NonNull Object t11) {
        NetworkState networkState = ((NetworkState) t11);
        // Blocks when disconnected or on an unmetered network; only a connected metered network
        // returns false and lets the work run.
        return !networkState.connected || !networkState.metered;
    }
}
