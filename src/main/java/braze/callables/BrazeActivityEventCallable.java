/*
 * Defers one of two calls, chosen by selector. 0 passes arg as a String to
 * com.braze.triggers.managers.b_2.e, and every other value passes it as an Activity to
 * BrazeActivityLifecycleCallbackListener.e.
 */
package braze.callables;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class BrazeActivityEventCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeActivityEventCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // A mismatched arg type surfaces as ClassCastException at invoke time, not at
        // construction.
        switch (selector) {
            case 0: return com.braze.triggers.managers.b_2.e((String) this.arg);
            default: return BrazeActivityLifecycleCallbackListener.e((Activity) this.arg);
        }
    }
}
