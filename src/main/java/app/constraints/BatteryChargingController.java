/*
 * Applies the base controller to work that requires charging, reading a Boolean state from its
 * tracker.
 */
package app.constraints;

import app.workdb.WorkSpec;

import androidx.annotation.NonNull;

public final class BatteryChargingController extends ConstraintController {
    public BatteryChargingController(trackers.ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.charging;
    }

    @Override
    public final boolean isMet(@NonNull Object t6) {
        // Inverted: returns true, meaning the work is blocked, when the state is false.
        return !((Boolean) t6);
    }
}
