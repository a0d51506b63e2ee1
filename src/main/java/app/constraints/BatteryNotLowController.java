/*
 * Applies the base controller to work that requires batteryNotLow, reading a Boolean state from
 * its tracker.
 */
package app.constraints;

import app.workdb.WorkSpec;

import androidx.annotation.NonNull;

public final class BatteryNotLowController extends ConstraintController {
    public BatteryNotLowController(trackers.ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.batteryNotLow;
    }

    @Override
    public final boolean isMet(@NonNull Object t11) {
        // Inverted: returns true, meaning the work is blocked, when the state is false.
        return !((Boolean) t11);
    }
}
