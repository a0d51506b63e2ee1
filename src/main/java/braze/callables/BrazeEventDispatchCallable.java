/*
 * Defers one of four calls, chosen by selector. 0, 1 and 2 treat arg as a String and call
 * com.braze.triggers.managers.b_2.d, BrazeNotificationUtils.c and the event a_2.d in turn. Any
 * other value treats arg as an Activity for BrazeActivityLifecycleCallbackListener.c.
 */
package braze.callables;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeEventDispatchCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeEventDispatchCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // The cast is checked only when invoke runs, so a wrong arg type throws ClassCastException
        // here.
        switch (selector) {
            case 0: return com.braze.triggers.managers.b_2.d((String) this.arg);
            case 1: return BrazeNotificationUtils.c((String) this.arg);
            case 2: return a_2.d((String) this.arg);
            default: return BrazeActivityLifecycleCallbackListener.c((Activity) this.arg);
        }
    }
}
