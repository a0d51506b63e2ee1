/*
 * Applies the base controller to work that needs NetworkType.CONNECTED, judging a NetworkState
 * from its tracker.
 */
package app.constraints;

import work.NetworkType;

import app.workdb.WorkSpec;

import workconstraints.NetworkState;

import androidx.annotation.NonNull;

public final class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(trackers.ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isMet(@NonNull Object t11) {
        NetworkState networkState = ((NetworkState) t11);
        // Blocks unless the network is both connected and validated; for example, connected but
        // not validated returns true.
        return !networkState.connected || !networkState.validated;
    }
}
