/*
 * One no-argument function serves two uses, chosen by the id at construction. The target's type
 * must suit the id, since invoke casts it without checking and a mismatch throws
 * ClassCastException.
 */
package bellarix.interac;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagOrActionTask implements Function0 {
    public final int classId;
    public final Object target;

    public FlagOrActionTask(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 sets the captured state to true; any other id runs the captured action
        switch (this.classId) {
            case 0:
                ((androidx.compose.runtime.MutableState) this.target).setValue(true);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
