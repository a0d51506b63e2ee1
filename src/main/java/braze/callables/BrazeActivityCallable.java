/*
 * Defers one of two calls, chosen by selector. 0 passes arg as an a_2 to
 * com.braze.triggers.managers.b_2.c, and any other value passes it as an Activity to
 * BrazeActivityLifecycleCallbackListener.j.
 */
package braze.callables;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.triggers.actions.a_2;

import kotlin.jvm.functions.Function0;

public final class BrazeActivityCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeActivityCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // The cast happens only at invoke, so an arg that does not fit the selector fails there
        // with ClassCastException.
        switch (selector) {
            case 0: return com.braze.triggers.managers.b_2.c((a_2) this.arg);
            default: return BrazeActivityLifecycleCallbackListener.j((Activity) this.arg);
        }
    }
}
