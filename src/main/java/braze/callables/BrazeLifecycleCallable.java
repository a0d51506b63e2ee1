/*
 * Defers one of two calls, chosen by selector. 0 passes arg as a String to
 * com.braze.triggers.managers.b_2.c, and every other value passes it as an Activity to
 * BrazeActivityLifecycleCallbackListener.d.
 */
package braze.callables;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class BrazeLifecycleCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeLifecycleCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // A wrong arg type for the selector fails with ClassCastException at invoke.
        switch (selector) {
            case 0: return com.braze.triggers.managers.b_2.c((String) this.arg);
            default: return BrazeActivityLifecycleCallbackListener.d((Activity) this.arg);
        }
    }
}
