/*
 * Keeps the ids of the work specs that carry one kind of constraint, and stays registered with a
 * shared tracker while that list is non-empty. It reports to a WorkConstraintsTracker whether
 * those specs may run. Subclasses supply hasConstraint to pick specs and isMet to judge the
 * tracker's latest state, where a true result means the state blocks the work. replaceWorkSpecs
 * rebuilds the id list and the registration, and onConstraintChanged stores each new state. Both
 * end in notifyListener, which reads the stored state and the id list.
 */
package app.constraints;

import work.Logger;

import app.workdb.WorkSpec;

import workconstraints.ConstraintListener;
import workconstraints.WorkConstraintsCallback;
import workconstraints.WorkConstraintsTracker;
import trackers.ConstraintTracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController<T> implements ConstraintListener<T> {
    /**
     * Must be a WorkConstraintsTracker when set, because notifyListener casts it; while it is
     * null, no reports are sent.
     */
    public Listener listener;
    /**
     * Ids of the specs from the last replaceWorkSpecs call that hasConstraint accepted, in input
     * order; duplicate ids are kept.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final ConstraintTracker<T> tracker;
    /**
     * Last state from the tracker; it is null until the first change, and notifyListener treats
     * null as not met.
     */
    public T state;

    public interface Listener {
    }

    public abstract boolean hasConstraint(@NonNull WorkSpec workSpec);

    /**
     * Returns true when the given state blocks the work; the base class reports specs as met only
     * when this returns false.
     */
    public abstract boolean isMet(@NonNull T t11);

    public ConstraintController(ConstraintTracker<T> constraintTracker) {
        this.tracker = constraintTracker;
    }

    @Override
    public final void onConstraintChanged(@Nullable T t11) {
        this.state = t11;
        notifyListener(this.listener, this.state);
    }

    public final void replaceWorkSpecs(@NonNull Iterable<WorkSpec> iterable) {
        // Cleared first so that specs dropped from the new set stop being reported.
        this.matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : iterable) {
            if (hasConstraint(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching specs the controller leaves the tracker, so it gets no further state
        // changes.
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            // Register with the tracker; the first listener fetches the initial state and starts tracking.
            ConstraintTracker<T> constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // add returns false when this controller is already registered; then no state is
                // fetched, and the stored state is reused below.
                if (constraintTracker.listeners.add(this)) {
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    // Runs while the tracker lock is held, so notifyListener takes the
                    // WorkConstraintsTracker lock inside it.
                    onConstraintChanged(constraintTracker.currentState);
                }
            }
        }
        // Also reports when nothing was newly registered, so a changed id list is announced with
        // the stored state; after a new registration the listener receives the same state twice.
        notifyListener(this.listener, this.state);
    }

    public final void notifyListener(@Nullable Listener listener2, @Nullable T t11) {
        // Nothing is sent when there are no matching specs or no listener.
        if (!this.matchingWorkSpecIds.isEmpty() && listener2 != null) {
            // Met path: the state is present and isMet is false. Example:
            // BatteryChargingController with state true gives isMet false, so its ids are checked
            // here.
            if (t11 != null && !isMet(t11)) {
                ArrayList arrayList = this.matchingWorkSpecIds;
                WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) listener2;
                synchronized (workConstraintsTracker.lock) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // Only ids for which isConstrained returns true are passed to
                        // onAllConstraintsMet; if the callback is null, the list is dropped.
                        if (workConstraintsTracker.isConstrained(str)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, "Constraints met for " + str);
                            arrayList2.add(str);
                        }
                    }
                    WorkConstraintsCallback workConstraintsCallback = workConstraintsTracker.callback;
                    if (workConstraintsCallback != null) {
                        workConstraintsCallback.onAllConstraintsMet(arrayList2);
                    }
                }
                return;
            }
            // Reached when the state is null or blocks the work; every matching id goes to
            // onAllConstraintsNotMet.
            ArrayList arrayList3 = this.matchingWorkSpecIds;
            WorkConstraintsTracker workConstraintsTracker2 = (WorkConstraintsTracker) listener2;
            synchronized (workConstraintsTracker2.lock) {
                WorkConstraintsCallback workConstraintsCallback2 = workConstraintsTracker2.callback;
                if (workConstraintsCallback2 != null) {
                    workConstraintsCallback2.onAllConstraintsNotMet(arrayList3);
                }
            }
            return;
        }
    }
}
