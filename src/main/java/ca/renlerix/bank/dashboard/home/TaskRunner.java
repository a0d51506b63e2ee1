/*
 * Runs one of two stored targets, chosen by kind. Kind 0 casts the target to
 * PtpViewDetailsTracker, calls run() and returns Unit; any other kind passes the target to f_2.d
 * and returns its result.
 */
package ca.renlerix.bank.dashboard.home;

import com.braze.dispatch.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskRunner implements Function0 {

    public final int kind;

    public final Object target;

    /**
     * Arguments come as target, then kind; a target that does not match its kind throws
     * ClassCastException on invoke.
     */
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((PtpViewDetailsTracker) this.target).run();
                return Unit.INSTANCE;
            }
            default: {
                f_2 dispatchTarget = (f_2) this.target;
                return f_2.d(dispatchTarget);
            }
        }
    }
}
